/*
 * Marks the shared dragging flag as true when a drag begins.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.runtime.MutableState

internal fun searchChoiceDragStarted(isDragging: MutableState<Boolean>) {
    setIsDragging(isDragging, true)
}
