/*
 * Serializable rating option that pairs a numeric rating with its label, description, report flag
 * and ordering position.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReportRating(
    val rating: Int,
    val id: String,
    val name: String,
    val description: String,
    val shouldReport: Boolean,
    val position: Int
) : Serializable
