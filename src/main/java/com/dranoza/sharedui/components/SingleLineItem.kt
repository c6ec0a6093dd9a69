/*
 * A FrameLayout row with a label, a detail text, an optional left icon and an optional disclosure
 * arrow, set up almost entirely from XML attributes. The constructor inflates the layout and looks
 * up each required child by ID, throwing NullPointerException with the resource name if one is
 * absent. It then binds the layout and reads attributes by index to set the label appearance, the
 * icon size and end margin, both texts, the icon and the arrow. After construction, labelText,
 * detailText and setDisclosureArrow change the texts and the arrow image.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.dranoza.sharedui.databinding.SingleLineItemBinding
import com.zc.android.R
import com.dranoza.sharedui.R.styleable
import com.dranoza.sharedui.TextViewDelegate

class SingleLineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SingleLineItemBinding

    init {
        val childView = LayoutInflater.from(context).inflate(R.layout.single_line_item, this, false)
        addView(childView)
        // Each lookup fails at construction with the missing view's resource name, instead of
        // failing later on a null view.
        val detailView = ViewBindings.findChildViewById<TextView>(childView, R.id.detail_view)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.detail_view))
        val disclosureArrow = ViewBindings.findChildViewById<ImageView>(childView, R.id.disclosure_arrow)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.disclosure_arrow))
        val labelView = ViewBindings.findChildViewById<TextView>(childView, R.id.label_view)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.label_view))
        val leftDrawable = ViewBindings.findChildViewById<ImageView>(childView, R.id.left_drawable)
            ?: throw NullPointerException("Missing required view with ID: " + childView.resources.getResourceName(R.id.left_drawable))
        binding = SingleLineItemBinding.bind(childView)

        val attributes = context.theme.obtainStyledAttributes(attrs, styleable.SingleLineItem, 0, 0)
        // -1 means no appearance was given, so the label keeps the style from the layout.
        val labelAppearance = attributes.getResourceId(5, -1)
        if (labelAppearance != -1) {
            labelView.setTextAppearance(labelAppearance)
        }
        // When this flag is true, the icon's size from the layout is replaced by wrap_content.
        // Reassigning layoutParams makes the view request a new layout.
        if (attributes.getBoolean(7, false)) {
            val params = leftDrawable.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            leftDrawable.layoutParams = params
        }
        // Only positive margins are applied, so the -1f default and 0 both keep the layout's
        // margin. Example: 8.7 px becomes marginEnd 8. The cast throws ClassCastException if the
        // icon's params are not MarginLayoutParams.
        val drawableMarginEnd = attributes.getDimension(2, -1f)
        if (drawableMarginEnd > 0) {
            val params = leftDrawable.layoutParams
            val marginParams = params as ViewGroup.MarginLayoutParams

            marginParams.marginEnd = drawableMarginEnd.toInt()

            leftDrawable.layoutParams = marginParams
        }
        labelView.text = attributes.getString(4) ?: ""
        detailView.text = attributes.getString(0) ?: ""
        leftDrawable.setImageDrawable(attributes.getDrawable(6))
        // Without a drawable attribute the icon is GONE and takes no space in the row.
        leftDrawable.visibility = if (leftDrawable.drawable != null) View.VISIBLE else View.GONE
        // The arrow is hidden unless the boolean attribute at this index is true.
        disclosureArrow.visibility = if (attributes.getBoolean(8, false)) View.VISIBLE else View.GONE
        // The layout's own arrow image is kept unless an attribute supplies another.
        attributes.getDrawable(1)?.let { drawable ->
            disclosureArrow.setImageDrawable(drawable)
        }

        attributes.recycle()
    }

    /**
     * Declared after init so binding exists when the delegates are built.
     */
    var labelText by TextViewDelegate(binding.labelView)
    var detailText by TextViewDelegate(binding.detailView)

    /**
     * Only the image changes; an arrow hidden by the attribute stays GONE.
     */
    fun setDisclosureArrow(@DrawableRes disclosureArrowRes: Int) {
        val imageView = binding.disclosureArrow
        imageView.setImageResource(disclosureArrowRes)
    }
}
