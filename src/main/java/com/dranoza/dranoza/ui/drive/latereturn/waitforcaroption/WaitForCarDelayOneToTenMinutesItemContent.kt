/*
 * Renders one row of a lazy list as an OptionItem. The invoke operator takes the lazy item scope
 * and an index, and reads the item at that index as a WaitForCarOptionsItemViewState. It passes
 * the item's title, description and selection flag through, and the row's click goes to a
 * remembered WaitForCarDelayOneToTenMinutesOptionClickHandler.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dranoza.android.uicomponents.latereturn.OptionItem

private class WaitForCarDelayOneToTenMinutesItemContent(
    private val items: List<Any>,
    private val onOptionSelected: (WaitForCarOptionType) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        items[index].let { item ->
            val optionItem = item as WaitForCarOptionsItemViewState

            // Keyed on both the callback and the item, so the same handler instance is reused
            // across recompositions until either one changes.
            val onClick = remember(onOptionSelected, optionItem) {
                WaitForCarDelayOneToTenMinutesOptionClickHandler(onOptionSelected, optionItem)
            }

            OptionItem(
                optionItem.title,
                optionItem.description,
                optionItem.isSelected,
                onClick
            )
        }
}
