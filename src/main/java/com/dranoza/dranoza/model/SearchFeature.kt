/*
 * Holds one search option; isSelected is mutable, so selection changes in place.
 */
package com.dranoza.dranoza.model

data class SearchFeature(
    val key: String? = "",
    val title: String,
    val description: String?,
    var isSelected: Boolean = false
)
