/*
 * Outcome of an image upload: Success carries the photo reference, while Failure and Deferred
 * carry no data.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.bridge.CapturePhotoReference

sealed class ImageUploadResult {
    data class Success(val success: CapturePhotoReference) : ImageUploadResult()
    object Failure : ImageUploadResult()
    object Deferred : ImageUploadResult()
}
