/*
 * Draws a divider drawable beneath each visible child of a RecyclerView, using a predicate to
 * decide where drawing stops. The predicate gets the child's index and the number of children
 * currently laid out, not the adapter's item count.
 */
package com.dranoza.sharedui.components

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

/**
 * Returns true for every index but the last: with 3 children, indexes 0 and 1 get dividers and
 * index 2 does not.
 */
private fun defaultShowDivider(index: Int, itemCount: Int): Boolean {
  return index < itemCount - 1
}

class DividerItemDecorator(
  private val divider: Drawable,
  private val showDivider: (Int, Int) -> Boolean = ::defaultShowDivider
) : RecyclerView.ItemDecoration() {

  /** Call by the library for dynamic decoration of the recycler view */
  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Holds the left edge (the parent's left padding), while dividerBottom holds the right edge,
    // so the divider spans the padded width.
    val dividerTop = parent.paddingLeft
    val dividerBottom = parent.width - parent.paddingRight
    val childCount = parent.childCount
    for (index in 0 until childCount) {
      // Stops drawing at the first child that gets no divider
      if (!showDivider(index, childCount)) break
      val child = parent.getChildAt(index)
      val params = child.layoutParams
      // The divider starts just below the child's bottom margin; the cast requires
      // RecyclerView.LayoutParams.
      val skipped = child.bottom + (params as RecyclerView.LayoutParams).bottomMargin
      // Child bottom 100, margin 8 and intrinsic height 2 give bounds from 108 to 110.
      val newBott = skipped + divider.intrinsicHeight
      divider.setBounds(dividerTop, skipped, dividerBottom, newBott)
      divider.draw(canvas)
    }
  }

}
