/*
 * Holds enabled feature names alongside the search features that are offered.
 */
package com.dranoza.dranoza.model

data class Features(
    val features: List<String>,
    val searchFeatures: List<SearchFeature>
)
