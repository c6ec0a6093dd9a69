/*
 * Holds one banner as Gson reads it from JSON; every field is nullable, so an absent key becomes
 * null, and ApiVehicleBannersResponse decides which banners are complete.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

/**
 * The JSON key additionalHelpText is read into helpTextList.
 */
data class ApiVehicleBanner(
    @SerializedName("key")
    val key: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("learnMoreUrlText")
    val learnMoreUrlText: String?,
    @SerializedName("learnMoreUrl")
    val learnMoreUrl: String?,
    @SerializedName("ctaText")
    val ctaText: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("bgColor")
    val bgColor: String?,
    @SerializedName("additionalHelpText")
    val helpTextList: List<ApiHelpTextItem>?,
)
