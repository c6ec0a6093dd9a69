/*
 * Checks that the device reports a camera feature and that an image-capture intent can be handled,
 * then launches that intent. startCameraApp returns false without launching when the check fails.
 * On success the result comes back to the activity under requestCode.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import javax.inject.Inject

class CameraHelper @Inject constructor(
    @ApplicationContext val context: Context,
    val intentHelper: IntentHelper,
    val permissionsHelper: PermissionsHelper
) {
    private fun isCameraPresent() =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)

    fun canTakePicture(): Boolean =
        isCameraPresent() &&
            intentHelper.isIntentSafe(Intent(MediaStore.ACTION_IMAGE_CAPTURE))

    fun startCameraApp(activity: FragmentActivity, requestCode: Int, fileUri: Uri): Boolean {
        return if (canTakePicture()) {
            with(Intent(MediaStore.ACTION_IMAGE_CAPTURE)) {
                // EXTRA_OUTPUT asks the camera app to write the full image to fileUri.
                this.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                activity.startActivityForResult(this, requestCode)
            }
            true
        } else false
    }
}
