/*
 * Closes a modal bottom sheet by hiding it, running its close action if one is set, then calling
 * dismiss.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun closeBottomSheet(
    bottomSheetState: SheetState,
    bottomSheetData: BottomSheetData,
    dismiss: () -> Unit
) {
    bottomSheetState.hide()
    bottomSheetData.closeAction?.invoke()
    dismiss()
}
