package com.dranoza.dranoza.ui.drive.report.dirtycar

private const val BAD_ODOR_CATEGORY_ID = "bad_odor"

private const val SMOKE_SMELL_CATEGORY_ID = "smoke_smell"

private const val OTHER_FAILURE_CATEGORY_ID = "other_condition_failure"

/**
 * Maximum number of images allowed for a single dirty-car report.
 */
private const val IMAGE_UPLOAD_LIMIT = 5
