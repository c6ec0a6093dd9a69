package com.dranoza.dranoza.ui.drive.report.damagedcar

/**
 * Public result key. Its string value is what readers match on.
 */
const val RESULT_OK_DAMAGE_CAR_REPORT = "RESULT_OK_DAMAGE_CAR_REPORT"
private const val DEFAULT_THUMBNAIL_SIZE = 96
