/*
 * RecyclerView extensions that detect attached item decorations and disable item animations.
 */
package com.dranoza.dranoza.helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.decorationApplied(): Boolean {
    return itemDecorationCount > 0
}

fun RecyclerView.disableAnimations() {
    itemAnimator = null
}
