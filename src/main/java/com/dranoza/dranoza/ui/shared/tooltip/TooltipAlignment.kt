/*
 * Two placements a tooltip can use: centred below or centred above.
 */
package com.dranoza.dranoza.ui.shared.tooltip

enum class TooltipAlignment {
    BottomCenter,
    TopCenter,
}
