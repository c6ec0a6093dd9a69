package com.dranoza.dranoza.ui.shared.tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the tooltip at [alignment] of its anchor, moved by [offset], and kept inside the window.
 * After each placement it reports where the arrow must sit, in popup pixels, so that it points at
 * [centerPositionX] (window x of the anchor centre); the arrow keeps [arrowSize] from both edges.
 */
class TooltipAlignmentOffsetPositionProvider(
    private val alignment: Alignment,
    private val offset: IntOffset,
    private val centerPositionX: Float,
    private val arrowSize: Float,
    private val onArrowPositionChanged: (Float) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorAlignmentPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupAlignmentPoint = -alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        val resolvedOffset = IntOffset(
            offset.x * (if (layoutDirection == LayoutDirection.Ltr) 1 else -1),
            offset.y
        )
        val position = anchorBounds.topLeft + anchorAlignmentPoint + popupAlignmentPoint + resolvedOffset
        val maxX = (windowSize.width - popupContentSize.width).coerceAtLeast(0)
        val x = position.x.coerceIn(0, maxX)

        val maxArrowX = (popupContentSize.width - arrowSize).coerceAtLeast(arrowSize)
        onArrowPositionChanged((centerPositionX - x).coerceIn(arrowSize, maxArrowX))
        return IntOffset(x, position.y)
    }
}
