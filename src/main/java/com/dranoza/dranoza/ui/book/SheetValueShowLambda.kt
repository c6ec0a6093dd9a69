package com.dranoza.dranoza.ui.book

import androidx.compose.runtime.snapshotFlow

// Shows the sheet again every time its current value changes.
internal suspend fun SheetValueShowLambda(modalBottomSheetState: CustomModalBottomSheetState) {
    // snapshotFlow also emits the starting value, so show runs once on collection.
    snapshotFlow { modalBottomSheetState.currentValue }
        .collect(SheetValueShowCollector(modalBottomSheetState))
}
