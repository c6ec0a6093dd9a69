/*
 * Builds a row with a label, an optional detail line, an optional centre image, a disclosure arrow
 * and a divider, all set from XML attributes when the view is inflated. The init block inflates
 * the layout, binds it and applies the styled attributes once. Later changes go through the
 * delegated properties and the setters, which write to the bound views. Property initializers run
 * in source order, so the delegates below must stay after init, where binding is assigned.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.zc.android.R
import com.dranoza.sharedui.ImageViewDelegate
import com.dranoza.sharedui.R.styleable
import com.dranoza.sharedui.TextViewDelegate
import com.dranoza.sharedui.VisibilityDelegate
import com.dranoza.sharedui.databinding.TwoLineItemBinding

class TwoLineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: TwoLineItemBinding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.two_line_item, this, false)
        addView(root)
        binding = TwoLineItemBinding.bind(root)
        val ta = context.theme.obtainStyledAttributes(attrs, styleable.TwoLineItem, 0, 0)
        val dividerEnabled = ta.getBoolean(6, false)
        val displayDisclosureArrow = ta.getBoolean(5, false)
        val labelTextStyle = ta.getResourceId(4, -1)
        if (labelTextStyle != -1) {
            binding.labelView.setTextAppearance(labelTextStyle)
        }
        // The default of -1 means a missing or zero dimension leaves the layout's own start margin
        // in place; for example, 16dp at 3x density resolves to 48f and becomes 48px.
        val divMargins = ta.getDimension(3, -1f)
        if (divMargins > 0) {
            binding.labelView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = divMargins.toInt()
            }
        }
        binding.labelView.text = ta.getString(2).orEmpty()
        binding.detailView.text = ta.getString(1).orEmpty()
        binding.disclosureArrow.isVisible = displayDisclosureArrow
        // The divider is made invisible rather than gone, so it keeps its space when turned off.
        binding.twoLineDivider.isInvisible = !dividerEnabled
        binding.centerDrawable.setImageDrawable(ta.getDrawable(0))
        // These visibility checks run only here, against the values just set; an absent or empty
        // detail string hides that line.
        binding.centerDrawable.isVisible = binding.centerDrawable.drawable != null
        binding.detailView.isVisible = !binding.detailView.text.isNullOrEmpty()
        ta.recycle()
    }

    var labelText: CharSequence by TextViewDelegate(binding.labelView)

    var detailText: CharSequence by TextViewDelegate(binding.detailView)

    @set:DrawableRes
    var centerDrawable: Int by ImageViewDelegate(binding.centerDrawable)

    @ColorRes
    val detailsTextColor: Int = R.color.color_text_negative

    var disclosureArrow: Boolean by VisibilityDelegate(binding.disclosureArrow)

    fun setDetailsTextColor(@ColorRes detailsTextColor: Int) {
        binding.detailView.setTextColor(context.getColor(detailsTextColor))
    }

    fun setDisclosureArrowImageDrawable(disclosureArrowImageDrawable: Drawable?) {
        // A null drawable leaves the current arrow image unchanged.
        disclosureArrowImageDrawable?.let { binding.disclosureArrow.setImageDrawable(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Arrow visibility follows enabled, so enabling shows the arrow even when the disclosure
        // attribute was false.
        binding.disclosureArrow.isVisible = enabled
    }
}
