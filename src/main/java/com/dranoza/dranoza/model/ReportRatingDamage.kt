/*
 * Holds a damage report's rating entries together with its categories, both required and
 * Serializable.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReportRatingDamage(
    val damageRating: List<ReportRating>,
    val categories: List<ReportCategory>
): Serializable
