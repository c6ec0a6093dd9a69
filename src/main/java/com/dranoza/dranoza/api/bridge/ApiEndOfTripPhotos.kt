/*
 * Holds the "photos" JSON array of CapturePhotoReference values, with an empty list as the
 * constructor default.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiEndOfTripPhotos(
    @SerializedName("photos") val photos: List<CapturePhotoReference> = emptyList()
)
