/*
 * Holds one resKey and resValue string pair; it is not Serializable.
 */
package com.dranoza.dranoza.model

data class AxleBannerRecommendation(
    val resKey: String,
    val resValue: String
)
