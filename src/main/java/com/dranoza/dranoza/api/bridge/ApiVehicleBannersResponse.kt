/*
 * Wraps the banners array of a JSON response and converts it to VehicleBanner models, checking
 * each banner's required fields on its own.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.VehicleBanner

data class ApiVehicleBannersResponse(
    @SerializedName("banners")
    val banners: List<ApiVehicleBanner>?,
) {
    // Banners missing a key, title, description or CTA text are dropped
    fun toModelsList(): List<VehicleBanner> = banners?.mapNotNull { banner ->
        val key = banner.key
        val title = banner.title
        val description = banner.description
        val ctaText = banner.ctaText

        if (key != null && title != null && description != null && ctaText != null) {
            // Optional fields pass through as given; help text items whose toModel returns null
            // are dropped, and a null help list stays null.
            VehicleBanner(
                key,
                title,
                description,
                banner.learnMoreUrlText,
                banner.learnMoreUrl,
                ctaText,
                banner.imageUrl,
                banner.bgColor,
                banner.helpTextList?.mapNotNull{ it.toModel()},
            )
        } else {
            // Returning null makes mapNotNull skip this banner; a null banners array gives an
            // empty list.
            null
        }
    } ?: emptyList()
}
