/*
 * Three drag anchors, with fractions rising from 0.02 (expanded) to 0.83 (collapsed).
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class DragAnchors(val fraction: Float) {
    EXPANDED(0.02f), HALF_EXPANDED(0.58f), COLLAPSED(0.83f)
}
