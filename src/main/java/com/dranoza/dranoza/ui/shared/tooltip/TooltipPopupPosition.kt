/*
 * Holds a tooltip popup's offset, alignment and horizontal centre, defaulting to zero and
 * TopCenter.
 */
package com.dranoza.dranoza.ui.shared.tooltip

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset.Zero,
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f
)
