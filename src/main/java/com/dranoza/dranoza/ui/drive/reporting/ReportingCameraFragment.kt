package com.dranoza.dranoza.ui.drive.reporting

import android.Manifest
import androidx.annotation.Keep

@Keep
const val REPORTING_CAMERA_KEY = "REPORTING_CAMERA_KEY"
@Keep
const val REPORTING_CAMERA_REQUEST_KEY = "REPORTING_CAMERA_REQUEST_KEY"
@Keep
const val REPORTING_CAMERA_RESULT_KEY = "REPORTING_CAMERA_RESULT_KEY"
/**
 * The millisecond field makes names from shots within the same second differ.
 */
private const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
private const val DEFAULT_THUMBNAIL_SIZE = 70

val TAG = ReportingCameraFragment::class.java.name
val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)

/**
 * This is top-level, so one value is shared by every fragment instance.
 */
private var cameraStarted = false
