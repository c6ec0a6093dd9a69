/*
 * Snaps a free sheet fraction to the nearest of three sheet sizes, using Per60 as the middle size
 * when isPreferredPresented is true and Per45 otherwise.
 */
package com.dranoza.dranoza.ui.book

import kotlin.math.abs

data class ChoiceSizeStateController(
    val isPreferredPresented: Boolean = false
) {
    private val sizeList: List<CustomSheetValue> = listOf(
        CustomSheetValue.Per30,
        if (isPreferredPresented) CustomSheetValue.Per60 else CustomSheetValue.Per45,
        CustomSheetValue.FullExpanded
    )

    fun fromFraction(fraction: Float): CustomSheetValue {
        // Ties go to the earlier entry in sizeList, and the list is never empty.
        return sizeList.minByOrNull { abs(it.fraction - fraction) } ?: CustomSheetValue.Per30
    }

    fun isFullyExpanded(fraction: CustomSheetValue): Boolean {
        return fraction == CustomSheetValue.FullExpanded
    }
}
