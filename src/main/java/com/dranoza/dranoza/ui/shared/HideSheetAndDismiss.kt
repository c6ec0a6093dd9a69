package com.dranoza.dranoza.ui.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the bottom sheet and dismisses it.
 * The confirm action, if any, runs after the sheet is hidden and before dismissal.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheetAndDismiss(
    bottomSheetState: SheetState,
    bottomSheetData: BottomSheetData,
    dismiss: () -> Unit
) {
    // If hide() is cancelled mid-animation, neither the confirm action nor dismiss runs.
    bottomSheetState.hide()
    bottomSheetData.confirmAction?.invoke()
    dismiss()
}
