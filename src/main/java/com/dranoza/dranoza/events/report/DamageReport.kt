/*
 * Damage report whose fields default to empty strings, an empty list and zero photo circles used.
 */
package com.dranoza.dranoza.events.report

data class DamageReport(
    val ratingId: String = "",
    val ratingName: String = "",
    val exteriorPhotoCirclesUsed: Int = 0,
    val categories: List<String> = emptyList(),
    val description: String = ""
)
