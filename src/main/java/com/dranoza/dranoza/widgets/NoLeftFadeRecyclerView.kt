/*
 * Makes a RecyclerView that never draws a fading edge on its left side.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class NoLeftFadeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Zero strength removes the left fade; the other edges keep RecyclerView's defaults.
     */
    public override fun getLeftFadingEdgeStrength() = 0f
}
