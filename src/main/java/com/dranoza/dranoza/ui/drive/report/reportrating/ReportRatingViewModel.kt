package com.dranoza.dranoza.ui.drive.report.reportrating

const val SELECTED_RESERVATION_ID_EXTRA = "SELECTED_RESERVATION_ID_EXTRA"
const val REPORT_REQUEST_CODE_EXTRA = "REPORT_REQUEST_CODE_EXTRA"
const val SELECTED_RATING_EXTRA = "SELECTED_RATING_EXTRA"
const val REPORT_RATING_SUBMIT_RESULT_KEY = "REPORT_RATING_SUBMIT_RESULT_KEY"
/**
 * Private, unlike the other keys here, so only this file can use it.
 */
private const val RATING_KEY = "RATING_KEY"
