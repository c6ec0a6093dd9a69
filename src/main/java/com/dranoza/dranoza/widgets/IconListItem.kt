/*
 * Inflates a list row with an icon, title, caption, button, separator and disclosure arrow, fills
 * it from XML attributes as the other row widgets do, and exposes its binding. Callers adjust it
 * after construction by hiding the caption, showing the arrow, or capping the caption at two
 * lines. Click listeners set on the row go to its selector child instead of the row itself.
 */
package com.dranoza.dranoza.widgets

import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.libui.convertDpToPixels
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.IconListItemBinding

private const val DEFAULT_ICON_SIZE = 40 // dp

class IconListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: IconListItemBinding = IconListItemBinding.inflate(layoutInflater, this, true)

    init {
        attrs?.let {
            val styles = context.obtainStyledAttributes(it, R.styleable.IconListItem, 0, 0)

            // With no icon attribute the row shows R.drawable.ic_happy_40, and with no attributes
            // at all it keeps the layout's icon.
            val fragmentContent = styles.getResourceId(R.styleable.IconListItem_icon_drawable, R.drawable.ic_happy_40)
            binding.iconView.setImageResource(fragmentContent)

            val titleText = styles.getString(R.styleable.IconListItem_title_text)
            binding.titleView.text = titleText

            val contentText = styles.getString(R.styleable.IconListItem_content_text)
            binding.contentView.text = contentText

            val buttonText = styles.getString(R.styleable.IconListItem_button_text)
            binding.buttonView.text = buttonText

            val buttonVisibility = styles.getInteger(R.styleable.IconListItem_button_visibility, View.VISIBLE)
            binding.buttonView.visibility = buttonVisibility

            val separatorVisibility = styles.getInteger(R.styleable.IconListItem_separator_visibility, View.VISIBLE)
            binding.separatorView.visibility = separatorVisibility

            // Forces the icon to a square of DEFAULT_ICON_SIZE dp, converted to pixels, whatever
            // size the layout set.
            val dimension = convertDpToPixels(DEFAULT_ICON_SIZE, context)
            binding.iconView.layoutParams.height = dimension
            binding.iconView.layoutParams.width = dimension
            styles.recycle()
        }
    }

    fun hideCaption() {
        binding.contentView.visibility = View.GONE
    }

    /**
     * The root view's own listener is never set here, so only clicks that reach the selector child
     * fire it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.selector.setOnClickListener(l)
    }

    fun showDisclosureArrow() {
        binding.disclosureArrowRight.visibility = View.VISIBLE
    }

    fun twoLinesAndEllipsize() {
        binding.contentView.maxLines = 2
        binding.contentView.ellipsize = TextUtils.TruncateAt.END
    }
}
