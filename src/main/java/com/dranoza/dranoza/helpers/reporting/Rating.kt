package com.dranoza.dranoza.helpers.reporting

import java.io.Serializable

/**
 * Serializable rating with id, display name and integer value; data-class equality compares all
 * three fields.
 */
data class Rating(
    val id: String,
    val name: String,
    val ratingValue: Int
) : Serializable
