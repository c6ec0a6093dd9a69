/*
 * A FrameLayout that inflates a checkbox with a clickable description, fills the description from
 * the CheckBoxLineItem styleable, and forwards checkbox state changes to one optional listener.
 * Tapping the description flips the checkbox, which fires the same change listener as a direct
 * tap. labelText reads and writes the description through a TextViewDelegate, which is assigned
 * last in init, so the property works only after construction.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dranoza.sharedui.databinding.CheckBoxMultiLineItemBinding
import com.zc.android.R
import com.dranoza.sharedui.R as SharedR
import com.dranoza.sharedui.TextViewDelegate

class CheckBoxMultiLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : FrameLayout(context, attrs, defAttr) {
    interface CheckBoxSingleLineListener {
        fun checkedChange(isChecked: Boolean)
    }

    /**
     * Null until setCheckedListener is called; check changes before that reach no one.
     */
    private var checkedListener: CheckBoxSingleLineListener? = null

    private val binding: CheckBoxMultiLineItemBinding

    private val labelTextDelegate: TextViewDelegate

    var labelText: CharSequence
        get() = labelTextDelegate.getValue(this, ::labelText)
        set(value) = labelTextDelegate.setValue(this, ::labelText, value)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.check_box_multi_line_item, this, false)
        addView(view)

        // Fails construction with the resource name of an absent child view rather than leaving a
        // null to surface later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val checkboxIcon = ViewBindings.findChildViewById<AppCompatCheckBox>(view, R.id.checkbox_icon)
            ?: missingView(R.id.checkbox_icon)
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            ?: missingView(R.id.description)
        binding = CheckBoxMultiLineItemBinding.bind(view)

        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            SharedR.styleable.CheckBoxLineItem,
            0,
            0
        )

        // Index 0 reads the styleable's first entry; an unset value leaves the description empty.
        description.text = styledAttributes.getString(0) ?: ""
        // TypedArray instances are pooled, so it is recycled right after the only read and must
        // not be touched again.
        styledAttributes.recycle()

        // Lets link spans in the description respond to taps.
        description.movementMethod = LinkMovementMethod.getInstance()

        checkboxIcon.setOnCheckedChangeListener { _, isChecked ->
            checkedListener?.checkedChange(isChecked)
        }

        description.setOnClickListener {
            checkboxIcon.isChecked = !checkboxIcon.isChecked
        }

        labelTextDelegate = TextViewDelegate(description)
    }

    fun setCheckedListener(checkedListener: CheckBoxSingleLineListener) {
        this.checkedListener = checkedListener
    }
}
