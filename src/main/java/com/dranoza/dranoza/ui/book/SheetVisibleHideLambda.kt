package com.dranoza.dranoza.ui.book

import androidx.compose.runtime.snapshotFlow

// Shows the sheet again whenever it becomes hidden.
internal suspend fun SheetVisibleHideLambda(modalBottomSheetState: CustomModalBottomSheetState) {
    // The first emission is the current visibility, so an already hidden sheet reopens at once.
    snapshotFlow { modalBottomSheetState.isVisible }
        .collect(SheetVisibleHideCollector(modalBottomSheetState))
}
