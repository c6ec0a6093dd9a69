package com.dranoza.dranoza.ui.drive.report.fuel

/**
 * The sender and listener must use this same string as the result key.
 */
const val LOW_FUEL_RESULT_KEY: String = "LOW_FUEL_RESULT_KEY"

private const val DEFAULT_THUMBNAIL_SIZE = 96
