package com.dranoza.dranoza.ui.drive.report.takephotos

/**
 * Shared keys, so the sender and the reader must use the same strings.
 */
const val TAKE_PHOTOS_KEY = "TAKE_PHOTOS_KEY"
const val TAKE_PHOTOS_RESULT_KEY = "TAKE_PHOTOS_RESULT_KEY"
