package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import androidx.compose.runtime.Composable
import com.dranoza.android.uicomponents.latereturn.OptionItem

/**
 * One selectable late-return option (radio row with title and description); tapping it reports the
 * option's type.
 */
@Composable
fun WaitForCarOptionsItem(
    state: WaitForCarOptionsItemViewState,
    onOptionClick: (optionType: WaitForCarOptionType) -> Unit
) {
    OptionItem(
        option = state.title,
        description = state.description,
        selected = state.isSelected,
        onSelected = { onOptionClick(state.optionType) }
    )
}
