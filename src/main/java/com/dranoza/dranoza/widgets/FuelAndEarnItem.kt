/*
 * Inflates a list row with an icon, title, content, action button and separator, then fills them
 * from XML attributes when any are given. In that case the icon defaults to R.drawable.ic_happy_40
 * and is resized to DEFAULT_ICON_SIZE dp. The button is exposed so callers can attach their own
 * click handling.
 */
package com.dranoza.dranoza.widgets

import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.libui.convertDpToPixels
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FuelAndEarnItemBinding

private const val DEFAULT_ICON_SIZE = 40 // dp

class FuelAndEarnItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: FuelAndEarnItemBinding = FuelAndEarnItemBinding.inflate(layoutInflater, this, true)

    init {
        // A row built in code with no attributes keeps the layout's own icon, texts, visibilities
        // and icon size.
        attrs?.let {
            val styles = context.obtainStyledAttributes(it, R.styleable.FuelAndEarnItem, 0, 0)

            val iconDrawable = styles.getResourceId(R.styleable.FuelAndEarnItem_fae_icon_drawable, R.drawable.ic_happy_40)
            binding.iconView.setImageResource(iconDrawable)

            val titleText = styles.getString(R.styleable.FuelAndEarnItem_fae_title_text)
            binding.titleView.text = titleText

            val contentText = styles.getString(R.styleable.FuelAndEarnItem_fae_content_text)
            binding.contentView.text = contentText

            val buttonText = styles.getString(R.styleable.FuelAndEarnItem_fae_button_text)
            binding.buttonView.text = buttonText

            // The integer is used directly as a View visibility, so the attribute must hold the
            // value of VISIBLE, INVISIBLE or GONE.
            val buttonVisibility = styles.getInteger(R.styleable.FuelAndEarnItem_fae_button_visibility, View.VISIBLE)
            binding.buttonView.visibility = buttonVisibility

            val separatorVisibility = styles.getInteger(R.styleable.FuelAndEarnItem_fae_separator_visibility, View.VISIBLE)
            binding.separatorView.visibility = separatorVisibility

            // Edits the icon's existing layout params in place, overriding any size the layout
            // gave it.
            val dimension = convertDpToPixels(DEFAULT_ICON_SIZE, context)
            binding.iconView.layoutParams.height = dimension
            binding.iconView.layoutParams.width = dimension
            styles.recycle()
        }
    }

    val buttonView: TextView
        get() = binding.buttonView
}
