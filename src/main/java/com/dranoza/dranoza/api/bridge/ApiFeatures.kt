package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.Features

/**
 * Response of /bridge/availableFeatures: plain feature names plus the search features a member can
 * filter by.
 */
data class ApiFeatures(
    @SerializedName("features") var features: List<String>? = null,
    @SerializedName("searchFeatures") var searchFeatures: List<ApiSearchFeature>? = null
) {

    /**
     * Search features without a key or title are skipped; missing lists become empty.
     */
    fun toModel(): Features = Features(
        features = features.orEmpty(),
        searchFeatures = searchFeatures.orEmpty().mapNotNull { it.toModel() }
    )
}
