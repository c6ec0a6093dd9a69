/*
 * Maps each photo file waiting for upload to its capture data, and is empty by default.
 */
package com.dranoza.dranoza.model

import java.io.File
import java.io.Serializable

data class EndOfTripPhotos (
    val imagesToUpload : Map<File, CapturePhotoData> = emptyMap()
) : Serializable
