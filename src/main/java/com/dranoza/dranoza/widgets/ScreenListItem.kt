/*
 * Builds a row with a label, a value, an info icon and an overlay clickView from XML attributes.
 * Clicks, clickability and enabled state go through clickView instead of this layout. Custom label
 * and value colours are kept in fields, so enabling the item restores them after the disabled
 * colour replaced them. setEnabled and setClickable both write clickView's enabled flag, so
 * whichever runs later wins. The stored clickListener lets setClickable(true) put back a listener
 * that setClickable(false) removed.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.zc.android.R
import com.dranoza.dranoza.databinding.InlineScreenListItemBinding

class ScreenListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = InlineScreenListItemBinding.inflate(layoutInflater, this)
    /**
     * The last listener passed to setOnClickListener, kept so that setClickable can reattach it;
     * it stays null until that call.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Neutral by default and replaced by the colour attributes when they are given; the disabled
     * colour is never stored here.
     */
    private var labelTextColor: Int = context.getColor(R.color.color_text_neutral)
    private var valueTextColor: Int = context.getColor(R.color.color_text_neutral)

    /**
     * Returns the value view's current text, not the label.
     */
    val text: CharSequence get() = binding.valueView.text

    init {
        var labelText = ""
        var valueText = ""
        var enabled = true
        var clickable = true
        var labelTextSize = 0f
        var valueTextSize = 0f
        var labelTextBold = false
        var valueTextBold = false
        var showInfo = false

        attrs?.run {
            val styleable = com.dranoza.dranoza.R.styleable.ScreenListItem
            val typedArray = context.obtainStyledAttributes(attrs, styleable, 0, 0)
            labelText = typedArray.getString(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_label)
                ?: labelText
            valueText = typedArray.getString(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_value)
                ?: valueText
            enabled = typedArray.getBoolean(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_enabled, true)
            clickable = typedArray.getBoolean(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_clickable, true)
            labelTextSize = typedArray.getFloat(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_label_text_size, 0f)
            valueTextSize = typedArray.getFloat(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_value_text_size, 0f)
            labelTextBold = typedArray.getBoolean(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_label_bold, false)
            valueTextBold = typedArray.getBoolean(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_value_bold, false)
            showInfo = typedArray.getBoolean(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_item_show_info, false)
            valueTextColor = typedArray.getColor(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_value_colour, context.getColor(R.color.color_text_neutral))
            labelTextColor = typedArray.getColor(com.dranoza.dranoza.R.styleable.ScreenListItem_screen_list_label_colour, context.getColor(R.color.color_text_neutral))
            typedArray.recycle()
        }
        // Colours are applied before setEnabled so a disabled item ends up in the disabled colour.
        // setClickable runs last, so clickView's enabled flag follows clickable and enabled; no listener
        // exists yet at this point.
        setText(labelText, valueText)
        setTextSize(labelTextSize, valueTextSize)
        setTextColor()
        setTextStyle(labelTextBold, valueTextBold)
        setInfoIcon(showInfo)
        setEnabled(enabled)
        setClickable(clickable)
    }

    /**
     * Zero is the marker for "unset", so a size attribute of exactly 0 is ignored and the layout's
     * own size is kept.
     */
    private fun isTextSizeSet(textSize: Float) = textSize != 0f

    private fun setAllTextToDisabledColor() {
        val textColor = context.getColor(R.color.color_text_disabled)
        binding.valueView.setTextColor(textColor)
        binding.labelView.setTextColor(textColor)
    }

    private fun setAllTextToEnabledColor() {
        binding.valueView.setTextColor(valueTextColor)
        binding.labelView.setTextColor(labelTextColor)
    }

    private fun setInfoIcon(showInfo: Boolean) {
        binding.info.visibility = if (showInfo) View.VISIBLE else View.GONE
    }

    /**
     * Applies the stored colours without checking the enabled state; init calls it before
     * setEnabled.
     */
    private fun setTextColor() {
        binding.valueView.setTextColor(valueTextColor)
        binding.labelView.setTextColor(labelTextColor)
    }

    private fun setTextColors(enabled: Boolean) {
        if (enabled) {
            setAllTextToEnabledColor()
        } else {
            setAllTextToDisabledColor()
        }
    }

    /**
     * TextView.textSize takes scaled pixels, so an attribute value of 16 gives 16sp.
     */
    private fun setTextSize(labelTextSize: Float, valueTextSize: Float) {
        if (isTextSizeSet(labelTextSize)) {
            binding.labelView.textSize = labelTextSize
        }
        if (isTextSizeSet(valueTextSize)) {
            binding.valueView.textSize = valueTextSize
        }
    }

    private fun setTextStyle(labelTextBold: Boolean, valueTextBold: Boolean) {
        // Passing null picks the default family in the requested style, so any font family set in
        // the layout is replaced.
        binding.labelView.setTypeface(null, if (labelTextBold) Typeface.BOLD else Typeface.NORMAL)
        binding.valueView.setTypeface(null, if (valueTextBold) Typeface.BOLD else Typeface.NORMAL)
    }

    /**
     * Reports clickView's flag, which setClickable and setOnClickListener maintain, not this
     * layout's own flag.
     */
    override fun isClickable(): Boolean = binding.clickView.isClickable

    /**
     * The click runs clickView's listener, and the result is true only if clickView had a listener
     * to call.
     */
    override fun performClick(): Boolean = binding.clickView.performClick()

    override fun setClickable(clickable: Boolean) {
        binding.clickView.isClickable = clickable
        if (clickable) {
            // Reattaches the stored listener; if none was ever set, clickView stays clickable but
            // has no listener.
            binding.clickView.setOnClickListener(clickListener)
        } else {
            binding.clickView.setOnClickListener(null)
        }
        // isEnabled is this layout's own flag, so a disabled item stays unpressable even when
        // clickable is true.
        binding.clickView.isEnabled = clickable && isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        binding.clickView.isEnabled = enabled
        setTextColors(enabled)
        // The layout's own flag, which setClickable reads later, is updated only after clickView
        // and the colours.
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
        binding.clickView.setOnClickListener(clickListener)
        // Clickability follows whether a listener is present, but clickView's enabled flag is not
        // touched here, so a disabled item stays disabled.
        binding.clickView.isClickable = clickListener != null
    }

    fun setText(labelText: String, valueText: CharSequence) {
        binding.labelView.text = labelText
        binding.valueView.text = valueText
    }

    /**
     * Changes only the value and leaves the label as it is.
     */
    fun setText(valueText: CharSequence) {
        binding.valueView.text = valueText
    }
}
