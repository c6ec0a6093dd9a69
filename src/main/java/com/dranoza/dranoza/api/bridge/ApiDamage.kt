/*
 * Gson-mapped damage report tying a rating id to photo references, category strings and a
 * free-text description, all defaulting to empty.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiDamage(
    @SerializedName("ratingId")
    val ratingId: String = "",
    @SerializedName("photos")
    val photos: List<CapturePhotoReference> = emptyList(),
    @SerializedName("categories")
    val categories: List<String> = emptyList(),
    @SerializedName("description")
    val description: String = ""
)
