/*
 * Shows a label with a separate date text and time text. The label comes from an XML attribute,
 * and callers set the date and time. Callers can switch the date and time colours between disabled
 * and brand, show or hide the time, and get one callback for a tap on either.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DateTimeScreenListItemBinding

class ScreenListDateTimeItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate puts the layout's views straight into this layout, so labelView,
     * dateView and timeView are direct children of this item.
     */
    private val binding = DateTimeScreenListItemBinding.inflate(layoutInflater, this)

    init {
        // Stays empty when no attributes are given or when the label attribute is missing.
        var label = ""
        attrs?.run {
            val styleable = R.styleable.ScreenListItem
            val typedArray = context.obtainStyledAttributes(attrs, styleable, 0, 0)
            label =
                typedArray.getString(R.styleable.ScreenListItem_screen_list_item_label) ?: label
            typedArray.recycle()
        }
        binding.labelView.text = label
    }

    /**
     * Only recolours the date and time; the label, the click listeners and the enabled state are
     * left as they were.
     */
    fun showDisabled() {
        binding.dateView.setTextColor(context.getColor(com.zc.android.R.color.color_text_disabled))
        binding.timeView.setTextColor(context.getColor(com.zc.android.R.color.color_text_disabled))
    }

    fun showEnabled() {
        binding.dateView.setTextColor(context.getColor(com.zc.android.R.color.color_text_brand))
        binding.timeView.setTextColor(context.getColor(com.zc.android.R.color.color_text_brand))
    }

    fun setDateText(text: String) {
        binding.dateView.text = text
    }

    fun getDateText() = binding.dateView.text.toString()

    fun setTimeText(text: String) {
        binding.timeView.text = text
    }

    /**
     * The same lambda serves both views, and a later call replaces the earlier listener on each of
     * them.
     */
    fun setOnDateOrTimeClickListener(clickListener: () -> Unit) {
        binding.dateView.setOnClickListener {
            clickListener.invoke()
        }
        binding.timeView.setOnClickListener {
            clickListener.invoke()
        }
    }

    fun getTimeText() = binding.timeView.text.toString()

    fun setTimeVisible(visible: Boolean) {
        binding.timeView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reads true only for VISIBLE, which matches setTimeVisible, since that uses GONE for false.
     */
    fun getTimeVisible() = binding.timeView.isVisible
}
