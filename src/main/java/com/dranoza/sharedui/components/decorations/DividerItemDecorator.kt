/*
 * Draws a divider below each attached child of a RecyclerView except the last, spanning the width
 * inside the parent's horizontal padding.
 */
package com.dranoza.sharedui.components.decorations

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    /**
     * True for all but the last index; with 3 children, dividers go under children 0 and 1.
     */
    private val showDivider: (Int, Int) -> (Boolean) = { index, count -> index < count - 1 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // Once false the predicate stays false for higher indices, so breaking ends the loop.
            if (!showDivider(i, childCount)){
                break
            }
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            val top: Int = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
