/*
 * Cancels a modal bottom sheet by hiding it, running its cancel action if one is set, then calling
 * dismiss.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun cancelBottomSheet(
    bottomSheetState: SheetState,
    bottomSheetData: BottomSheetData,
    dismiss: () -> Unit
) {
    // Suspends until the hide finishes, so the cancel action and dismiss both run after it.
    bottomSheetState.hide()
    bottomSheetData.cancelAction?.invoke()
    dismiss()
}
