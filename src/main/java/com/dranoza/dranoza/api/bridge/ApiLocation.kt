package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * Represents an individual location as it comes across as JSON in API responses.
 */
data class ApiLocation(
    @SerializedName("id") val id: String?,
    @SerializedName("lat") val latitude: Float?,
    @SerializedName("lng") val longitude: Float?,
    @SerializedName("description") val description: String,
    @SerializedName("address") val streetAddress: String,
    @SerializedName("inCommunications") val isInCommunications: Boolean?,
    @SerializedName("vehicles") val vehicles: List<ApiVehicle>,
    @SerializedName("timezone") val timeZone: String,
    @SerializedName("directions") val directions: String?,
    @SerializedName("photos") val fullPhotoUrls: List<String>?,
    @SerializedName("thumbPhotos") val thumbnailUrls: List<String>?,
    @SerializedName("walkingTimeInSeconds") val walkingTimeInSeconds: Int?,
    @SerializedName("distance") val distance: Float?,
    @SerializedName("chargingInstruction") val chargingInstruction: String?,
    @SerializedName("dedicatedCharger") val dedicatedCharger: Boolean?,
    @SerializedName("chargerType") val chargerType: String?
)
