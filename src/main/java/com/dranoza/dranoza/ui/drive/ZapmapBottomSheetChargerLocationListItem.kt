/*
 * Draws one row of a paged lazy list of charger locations. The row is the location card for the
 * item at the given index, with onDirectionClick passed through. A transparent 12 dp gap follows
 * unless the index is the last of itemCount.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems

import com.dranoza.android.uicomponents.theme.Transparent
import com.dranoza.dranoza.model.ChargerLocation

internal class ZapmapBottomSheetChargerLocationListItem(
    private val chargerLocations: LazyPagingItems<ChargerLocation>,
    private val onDirectionClick: (ChargerLocation) -> Boolean,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // Reading a LazyPagingItems index yields null for a placeholder that is not loaded yet;
        // such a row draws nothing, not even the gap.
        chargerLocations[index]?.let {
            ZapmapLocationCard(
                chargerLocation = it, onDirectionClick = onDirectionClick
            )
            // Spacing between cards, left out after the last one
            if (index != chargerLocations.itemCount - 1) {
                HorizontalDivider(thickness = 12.dp, color = Transparent)
            }
        }
    }
}
