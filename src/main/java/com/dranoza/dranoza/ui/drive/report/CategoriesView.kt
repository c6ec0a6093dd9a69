/*
 * Shows a vertical list of checkbox rows built from CategoryViewState items and reports each
 * toggle through one listener. updateView rebuilds the rows only when the list size differs from
 * the current child count, so a list of the same size leaves the existing rows, labels and checked
 * states as they are. Each row's click handler reads the listener when the click happens, so
 * setCheckboxListener works whether it is called before or after the rows exist.
 */
package com.dranoza.dranoza.ui.drive.report

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dranoza.dranoza.databinding.DirtyCarCategoriesViewBinding
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.ui.drive.report.dirtycar.CategoryViewState
import com.dranoza.libui.setSingleOnClickListener

class CategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is used to notify category view's checkbox state change
     */
    interface CheckBoxChangedListener {
        fun onCheckboxChanged(categoryId: String, isSelected: Boolean)
    }

    inner class CategoryView(context: Context) : LinearLayout(context) {
        private val binding = DirtyCarCategoriesViewBinding.inflate(layoutInflater, this, true)

        fun updateView(viewState: CategoryViewState) {
            with(binding) {
                categoryCheckbox.text = viewState.category.name
                categoryCheckbox.isChecked = viewState.isChecked

                // The whole row takes the click, flips the checkbox itself and reports the
                // category id with the new checked value; a null listener just skips the report.
                categories.setSingleOnClickListener {
                    categoryCheckbox.isChecked = !categoryCheckbox.isChecked
                    listener?.onCheckboxChanged(
                        viewState.category.id, categoryCheckbox.isChecked
                    )
                }
            }
        }
    }

    init {
        orientation = VERTICAL
    }

    private var listener: CheckBoxChangedListener? = null

    private fun addCategory(viewState: CategoryViewState) {
        val view = CategoryView(context)
        view.updateView(viewState)
        addView(view)
    }

    fun setCheckboxListener(listener: CheckBoxChangedListener) {
        this.listener = listener
    }

    fun updateView(viewState: List<CategoryViewState>) {
        // Example: with 3 rows shown, a new list of 3 items changes nothing, even if names or
        // checked states differ, while a list of 4 clears and recreates all rows.
        if (viewState.size != childCount) {
            removeAllViews()
            viewState.forEach { category ->
                addCategory(category)
            }
        }
    }
}
