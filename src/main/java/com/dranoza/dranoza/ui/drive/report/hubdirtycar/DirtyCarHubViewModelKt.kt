/*
 * Category id strings, an image filename prefix and an upload limit of five; only the prefix is
 * visible outside the module.
 */
@file:JvmName("DirtyCarHubViewModelKt")

package com.dranoza.dranoza.ui.drive.report.hubdirtycar

internal const val BAD_ODOR_CATEGORY_ID = "bad_odor"
internal const val SMOKE_SMELL_CATEGORY_ID = "smoke_smell"
internal const val OTHER_FAILURE_CATEGORY_ID = "other_condition_failure"
const val DIRTY_CAR_IMAGE_FILENAME_PREFIX = "dirty_vehicle"
internal const val IMAGE_UPLOAD_LIMIT: Int = 5
