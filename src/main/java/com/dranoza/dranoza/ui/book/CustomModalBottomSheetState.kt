/*
 * Tracks a custom sheet size alongside a Material ModalBottomSheetState that starts expanded. show
 * and hide store the size and call show() in the supplied coroutine scope, so the change lands
 * only when that coroutine runs. updateState stores it at once without touching the material
 * sheet.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomModalBottomSheetState(
    initialValue: CustomSheetValue,
    density: Density,
    private val coroutineScope: CoroutineScope
) {
    /**
     * A plain var, not Compose state, so changing it does not by itself trigger recomposition.
     */
    private var currentSheetValue: CustomSheetValue = initialValue
    val currentValue: CustomSheetValue get() = currentSheetValue

    val bottomSheetState = ModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        density = density,
        animationSpec = ModalBottomSheetDefaults.AnimationSpec,
        isSkipHalfExpanded = true
    )

    /**
     * With half-expansion skipped, this is true while expanded.
     */
    val isVisible: Boolean get() = bottomSheetState.currentValue != ModalBottomSheetValue.Hidden

    fun show(value: CustomSheetValue) {
        coroutineScope.launch {
            currentSheetValue = value
            bottomSheetState.show()
        }
    }

    // Collapses to the smallest custom height instead of dismissing the sheet
    fun hide() {
        coroutineScope.launch {
            currentSheetValue = CustomSheetValue.Per30
            bottomSheetState.show()
        }
    }

    fun updateState(value: CustomSheetValue) {
        currentSheetValue = value
    }
}
