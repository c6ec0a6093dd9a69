/*
 * Builds a toggleable button from an inflated layout with a main label and a sub-label, whose text
 * and pixel sizes can come from XML attributes. Its checked state is the view's selected state, so
 * Checkable callers and the selected drawable state stay in step. A click runs toggle, which flips
 * the state and then tells the one registered listener, while setChecked changes the state without
 * telling it.
 */
package com.dranoza.dranoza.widgets

import com.dranoza.dranoza.helpers.layoutInflater
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.Checkable

import androidx.constraintlayout.widget.ConstraintLayout

import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.BigButtonBinding

class BigButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        ConstraintLayout(context, attrs, defStyleAttr), Checkable {

    interface SelectionChangeListener {
        fun selectionChange(selected: Boolean)
    }

    private val binding: BigButtonBinding

    var visible: Boolean
        get() = visibility == View.VISIBLE
        set(value) {
            // GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
            visibility = if (value) { View.VISIBLE } else { View.GONE }
        }

    init {
        // Inflated before the attributes are read, since their size defaults come from the labels'
        // current sizes.
        binding = BigButtonBinding.inflate(layoutInflater, this)

        if (attrs != null) {
            val styles = context.obtainStyledAttributes(attrs, R.styleable.BigButton, 0, 0)

            val mainText = styles.getString(R.styleable.BigButton_main_text)
            val subText = styles.getString(R.styleable.BigButton_sub_text)

            // An absent size falls back to the label's current size in pixels, truncated, so 42.5
            // becomes 42.
            val mainTextSize = styles.getDimensionPixelSize(R.styleable.BigButton_main_textSize, binding.label.textSize.toInt()).toFloat()
            val subTextSize = styles.getDimensionPixelSize(R.styleable.BigButton_sub_textSize, binding.subLabel.textSize.toInt()).toFloat()

            // install the custom text
            binding.label.text = mainText
            binding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize)
            binding.subLabel.text = subText
            binding.subLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize)
            styles.recycle()
        }
        isClickable = true
        isFocusable = true
        setOnClickListener {
            toggle()
        }
    }

    override fun isChecked(): Boolean {
        return this.isSelected
    }

    override fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    override fun toggle() {
        isSelected = !isSelected
        selectionChangeListener?.selectionChange(isSelected)
    }

    private var selectionChangeListener: SelectionChangeListener? = null

    fun getSelectionChangeListener() = selectionChangeListener

    fun setSelectionChangeListener(listener: SelectionChangeListener?) {
        selectionChangeListener = listener
    }
}
