/*
 * Sets up a vertical list, adds an inset divider when the XML flag asks for it, and stops change
 * animations.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.R.styleable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.zc.android.R
import com.dranoza.sharedui.components.decorations.DividerItemDecorator

class DranozaRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        val ta = context.theme.obtainStyledAttributes(attrs, styleable.RecyclerView, 0, 0)
        // Index 0 of the androidx RecyclerView styleable is read as a boolean that defaults to
        // false; no divider is added if the drawable fails to resolve.
        if (ta.getBoolean(0, false)) {
            getContext().getDrawable(R.drawable.line_item_divider_inset)?.let {
                addItemDecoration(DividerItemDecorator(it))
            }
        }
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        ta.recycle()
    }
}
