@file:JvmName("PermissionsHelperKt")

package com.dranoza.dranoza.shared.helpers

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Request codes kept distinct so results can be routed to the right request.
 */
const val PERMISSIONS_REQUEST_CODE = 10017
const val PERMISSIONS_REQUEST_CODE_LOCATE_ME = 10031

/**
 * Prefixed to the permission name, e.g. "PREF_KEY_HAS_REQUESTED_PERM_android.permission.CAMERA".
 */
internal const val PREF_KEY_HAS_REQUESTED_PERM = "PREF_KEY_HAS_REQUESTED_PERM_"
internal const val PERMISSIONS_PREFS = "PERMISSIONS_PREFS"

private val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
)

/**
 * These constants only exist from API 31.
 */
@SuppressLint("InlinedApi")
val BLUETOOTH_PERMISSIONS = arrayOf(
    Manifest.permission.BLUETOOTH_CONNECT,
    Manifest.permission.BLUETOOTH_SCAN
)

/**
 * Worked out once, at class load. API 28 and lower also need storage write access.
 */
val TAKE_PHOTO_PERMISSIONS = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
    arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
} else {
    arrayOf(
        Manifest.permission.CAMERA,
    )
}

fun locationPermissions() = LOCATION_PERMISSIONS

/**
 * True from the moment a system permission dialog is asked for until its result comes back
 * (PermissionsHelper.setRequestedFlag). Android shows one permission request at a time and answers
 * a second one at once with an empty result, so a new request waits until this is false.
 */
private val permissionsRequestInProgress = AtomicBoolean(false)

fun notAlreadyInTheMiddleOfRequestingPermissions(): Boolean = !permissionsRequestInProgress.get()

internal fun setPermissionsRequestInProgress(inProgress: Boolean) {
    permissionsRequestInProgress.set(inProgress)
}
