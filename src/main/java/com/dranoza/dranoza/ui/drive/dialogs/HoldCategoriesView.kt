/*
 * Renders a vertical list of hold categories, rebuilding one inflated row per
 * HoldCategoryViewState on each updateView call and drawing a separator under every row except the
 * last. Each row's radio button reflects isSelected and shows timeToAdd, with cost beside it, and
 * reports the row's productKey to the listener when its checked state changes. Rows are separate
 * layouts, so nothing here unchecks other rows; only new view states from the caller change them.
 * setRadioListener must be called before any row is toggled, because the listener is lateinit.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.dranoza.dranoza.R

/**
 * A view class that holds all hold categories and sets up the radio buttons for them.
 */
class HoldCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    private lateinit var listener: RadioChangedListener

    /**
     * Sets a listener for radio button clicked events.
     */
    fun setRadioListener(listener: RadioChangedListener) {
        this.listener = listener
    }

    /**
     * View state unrolling
     * @param viewState all view states for the categories
     */
    fun updateView(viewState: List<HoldCategoryViewState>) {
        // Clearing first makes each call a full replacement, so an empty list leaves no rows.
        removeAllViews()

        viewState.forEachIndexed { index, holdCategoryViewState ->
            val showSeparator = isSeparatorRequired(index, viewState)
            addCategory(holdCategoryViewState, showSeparator)
        }
    }

    /**
     * For three items, indices 0 and 1 get separators and index 2 does not.
     */
    private fun isSeparatorRequired(index: Int, categories: List<HoldCategoryViewState>): Boolean =
        index != categories.count() - 1

    private fun addCategory(viewState: HoldCategoryViewState, showSeparator: Boolean) {
        val categoryView = CategoryView(context)
        categoryView.updateView(viewState, showSeparator)

        addView(categoryView)
    }

    inner class CategoryView(context: Context) : LinearLayout(context) {

        init {
            inflate(context, R.layout.hold_categories_view, this)
        }

        fun updateView(viewState: HoldCategoryViewState, showSeparator: Boolean) {
            findViewById<RadioButton>(R.id.hold_category_radio_button).apply {
                // The checked state is set before the change listener is attached, so applying the
                // initial state does not notify the listener.
                isChecked = viewState.isSelected
                text = viewState.timeToAdd
            }

            findViewById<TextView>(R.id.hold_category_price).apply {
                text = viewState.cost
            }

            findViewById<View>(R.id.radio_separator).apply {
                visibility = if (showSeparator) VISIBLE else GONE
            }

            // Fires on checking and unchecking alike, each time with this row's productKey.
            findViewById<RadioButton>(R.id.hold_category_radio_button).setOnCheckedChangeListener { _, _ ->
                listener.onRadioChanged(viewState.productKey)
            }
        }
    }

    interface RadioChangedListener {

        /**
         * Called on a radio button clicked event.
         */
        fun onRadioChanged(productKey: String)
    }
}
