/*
 * Serializable record of one captured photo, holding the file name, capture timestamp and location
 * on the vehicle as strings that are each empty by default.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CapturePhotoReference(
    @SerializedName("fileName")
    val fileName: String = "",

    @SerializedName("captureTimestamp")
    val captureTimestamp: String = "",

    @SerializedName("locationOnVehicle")
    val locationOnVehicle: String = ""

) : Serializable
