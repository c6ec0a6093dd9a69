/*
 * Builds a vertical list with one inflated row per cancel reason, each row showing the option's
 * name and a checkbox. A toggle in any row reports that option's id and new checked state to the
 * single listener. setCheckboxListener must run before the user toggles a box, because the
 * listener is lateinit. The outer updateView builds the rows from a list of view states.
 */
package com.dranoza.dranoza.ui.drive.cancel

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import com.dranoza.dranoza.R

class CancelOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    interface CheckBoxChangedListener {
        fun onCheckboxChanged(reason: String, checked: Boolean)
    }

    /**
     * Toggling a row's checkbox before this is set throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: CheckBoxChangedListener

    inner class CancelOptionView @JvmOverloads constructor(
        context: Context
    ) : LinearLayout(context) {
        init {
            LinearLayout.inflate(context, R.layout.cancel_reason_options_view, this)
        }

        fun updateView(viewState: CancelReasonViewState) {
            findViewById<TextView>(R.id.cancel_reason).text = viewState.cancelOption.name
            val reasonCheckbox: CheckBox = findViewById<AppCompatCheckBox>(R.id.reason_checkbox)
            // The box is checked before the change listener is attached, so restoring the initial
            // state does not notify the listener.
            reasonCheckbox.isChecked = viewState.isChecked
            findViewById<AppCompatCheckBox>(R.id.reason_checkbox).setOnCheckedChangeListener {
                _, isChecked -> listener.onCheckboxChanged(viewState.cancelOption.id, isChecked)
            }
        }
    }

    fun setCheckboxListener(listener: CancelOptionView.CheckBoxChangedListener) {
        this.listener = listener
    }

    fun updateView(viewState: List<CancelReasonViewState>) {
        // Rows are rebuilt only when the count differs; three states against three existing rows
        // leave every row, and its checked state, untouched.
        if (viewState.size != childCount) {
            removeAllViews()
            viewState.forEach { addCancelReason(it) }
        }
    }

    private fun addCancelReason(viewState: CancelReasonViewState) {
        addView(CancelOptionView(context).apply { updateView(viewState) })
    }
}
