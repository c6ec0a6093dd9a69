package com.dranoza.dranoza.ui.drive.reporting

/**
 * Each key's value is its own name, keeping the three distinct.
 */
const val REPORTING_GALLERY_KEY: String = "REPORTING_GALLERY_KEY"

const val REPORTING_GALLERY_REQUEST_KEY = "REPORTING_GALLERY_REQUEST_KEY"

const val REPORTING_GALLERY_RESULT_KEY = "REPORTING_GALLERY_RESULT_KEY"

private const val COLUMN_LIMIT = 2
