/*
 * Pairs dirty-rating entries with a category list that may be null.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReportRatingDirty(
    val dirtyRating: List<ReportRating>,
    val categories: List<ReportCategory>?
): Serializable
