/*
 * Routes a size or density change to the anchor-update function for the captured
 * AnchoredDraggableState. classId 0 expects an IntSize argument and any other id a Density.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

internal class ZapmapBottomSheetKtAnchorUpdater(private val state: AnchoredDraggableState<*>, private val classId: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
when (classId) {
0 -> updateAnchorsForSize(state, p1 as IntSize)
else -> updateAnchorsForDensity(state, p1 as Density)
        }
    }
}
