@file:JvmName("DirtyCarHubViewModelKt")

package com.dranoza.dranoza.ui.drive.report.hubdirtycar

private const val BAD_ODOR_CATEGORY_ID = "bad_odor"
private const val SMOKE_SMELL_CATEGORY_ID = "smoke_smell"
private const val OTHER_FAILURE_CATEGORY_ID = "other_condition_failure"
const val DIRTY_CAR_IMAGE_FILENAME_PREFIX = "dirty_vehicle"
/**
 * Maximum number of images per upload.
 */
private const val IMAGE_UPLOAD_LIMIT: Int = 5
