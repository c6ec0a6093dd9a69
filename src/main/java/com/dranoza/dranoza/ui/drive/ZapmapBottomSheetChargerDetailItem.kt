/*
 * Draws one row of a lazy list of charger details. The row is the card for the charger at the
 * given index, then a 1 dp divider, then a transparent 12 dp gap for every row except the last.
 * Clicks on the card go to onChargerClick.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.BorderNeutral
import com.dranoza.android.uicomponents.theme.Transparent
import com.dranoza.dranoza.model.ChargerLocation.Chargers.ChargerDetails

internal class ZapmapBottomSheetChargerDetailItem(
    private val chargers: List<ChargerDetails>,
    private val onChargerClick: (ChargerDetails) -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie in 0 until chargers.size, or the list lookup throws.
        ZapmapChargerCard(chargers[index], onChargerClick)
        Divider(color = BorderNeutral, thickness = 1.dp)
        // Spacing between cards, left out after the last one
        if (index != chargers.size - 1) {
            // With three chargers, the gap follows indices 0 and 1 only.
            HorizontalDivider(thickness = 12.dp, color = Transparent)
        }
    }
}
