package com.dranoza.dranoza.ui.drive.report.reportrating

/**
 * Each value equals its own name, so keys stay distinct while names do.
 */
const val REPORT_RATING_RESULT_KEY = "REPORT_RATING_RESULT_KEY"
const val REPORT_RATING_KEY = "REPORT_RATING_KEY"
const val REPORT_RATING_REQUEST_KEY = "REPORT_RATING_REQUEST_KEY"
const val DIRTY_CAR_KEY = "DIRTY_CAR_KEY"
const val DAMAGE_CAR_KEY = "DAMAGE_CAR_KEY"
const val DIRTY_CAR_RESULT_CODE_KEY = "DIRTY_CAR_RESULT_CODE_KEY"
const val DAMAGE_CAR_RESULT_CODE_KEY = "DAMAGE_CAR_RESULT_CODE_KEY"
