/*
 * Registers every DragAnchors entry with the config at dragEndPoint times its fraction; with
 * dragEndPoint 800, a fraction of 0.5 puts the anchor at 400.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.foundation.gestures.DraggableAnchorsConfig

internal class ZapmapBottomSheetDragAnchorsConfigurer(
    private val dragEndPoint: Int,
) : Function1<DraggableAnchorsConfig<DragAnchors>, Unit> {
    override fun invoke(
        config: DraggableAnchorsConfig<DragAnchors>,
    ) {
        for (anchor in DragAnchors.entries) {
            config.at(anchor, dragEndPoint * anchor.fraction)
        }
    }
}
