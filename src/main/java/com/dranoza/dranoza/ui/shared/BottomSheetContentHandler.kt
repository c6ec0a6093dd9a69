package com.dranoza.dranoza.ui.shared

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler for the bottom sheet content: when a drag ends,
 * the sheet is closed unless the cancel view is shown.
 */
internal class BottomSheetContentHandler(
    private val bottomSheetData: BottomSheetData,
    private val onClose: () -> Unit
) : PointerInputEventHandler {
    /* Drag movement itself is ignored; only the end of a drag matters. */
    private val gestureDragCallback: ((PointerInputChange, Offset) -> Unit) = { _, _ -> }

    override suspend fun PointerInputScope.invoke() {
        // The flag is read each time a drag ends, not when the handler starts, so changes while
        // the sheet is open apply.
        val hideBottomSheet = {
            if (!bottomSheetData.showCancelView) {
                onClose()
            }
        }
        // A cancelled drag goes to onDragCancel, not onDragEnd, so it leaves the sheet open.
        detectDragGestures(
            onDragEnd = hideBottomSheet,
            onDrag = gestureDragCallback
        )
    }
}
