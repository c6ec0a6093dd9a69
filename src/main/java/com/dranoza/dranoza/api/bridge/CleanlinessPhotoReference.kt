/*
 * Holds a photo's file name and capture timestamp for Gson, each defaulting to an empty string.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class CleanlinessPhotoReference(
    @SerializedName("fileName")
    val fileName: String = "",
    @SerializedName("captureTimestamp")
    val captureTimestamp: String = ""
)
