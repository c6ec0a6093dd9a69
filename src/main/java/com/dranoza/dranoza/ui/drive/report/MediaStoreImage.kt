package com.dranoza.dranoza.ui.drive.report

import android.net.Uri

import java.io.Serializable

/**
 * imageUri parses imageUriString again on every read. No Uri is stored.
 */
data class MediaStoreImage(
    val imageUriString: String,
    val orientation: String? = TAKE_PHOTO_DEFAULT_ORIENTATION
) : Serializable {

    /**
     * Helper function to retrieve the image Uri parsed from its string representation.
     */
    val imageUri: Uri
        get() = Uri.parse(imageUriString)

    /**
     * Helper function to retrieve the value in float for the image's rotation
     */
    val rotation: Float
        get() {
            // Only these four exact strings give a rotation. Anything else, including null or
            // "45", gives 0f.
            return when (orientation) {
                "0" -> 0f
                "90" -> 90f
                "180" -> 180f
                "270" -> 270f
                else -> 0f
            }
        }
}

private const val TAKE_PHOTO_DEFAULT_ORIENTATION = "0"
