package com.dranoza.dranoza.ui.drive.checkin

/**
 * Result keys: sender and receiver must use the same string value.
 */
const val RESULT_CHECK_IN = "RESULT_CHECK_IN"
const val RESULT_REPORT_DIRTY = "RESULT_REPORT_DIRTY"
