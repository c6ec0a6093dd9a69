package com.dranoza.dranoza.ui.drive.report.takephotos

/**
 * Public so other files can compare photo counts against this threshold.
 */
const val MINIMUM_PHOTO_COUNT_TO_SHOW_PAGER = 2
private const val SAVED_PHOTOS_KEY = "SAVED_PHOTOS_KEY"
