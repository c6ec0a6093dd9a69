/*
 * Horizontal, non-reversed linear layout manager whose horizontal scrolling is switched on or off
 * by a constructor flag.
 */
package com.dranoza.dranoza.ui.book.availability

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLayoutManager(context: Context, private val enableScrolling: Boolean) :
        LinearLayoutManager(context, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean {
        return enableScrolling
    }
}
