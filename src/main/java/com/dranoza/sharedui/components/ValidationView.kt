/*
 * Shows a validation message whose text colour and image switch between a pending look and a valid
 * look. The init block sets the text and the pending look from XML. After that, setState flips
 * between the two looks.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.dranoza.sharedui.databinding.ValidationViewBinding
import com.zc.android.R
import com.dranoza.sharedui.R.styleable

class ValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ValidationViewBinding

    init {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.validation_view, this, false)
        addView(inflatedView)
        binding = ValidationViewBinding.bind(inflatedView)
        // Without attrs, as when the view is built from code, the text stays empty and the image
        // keeps its layout visibility until setState is called.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, styleable.ValidationView, 0, 0)
            binding.validationTextview.text = ta.getString(0)
            binding.validationTextview.setTextColor(resources.getColor(R.color.color_text_neutral_medium, null))
            binding.validationImage.visibility = View.INVISIBLE
            ta.recycle()
        }
    }

    fun setState(isValid : Boolean ) {
        if( isValid ) {
            binding.validationTextview.setTextColor(resources.getColor(R.color.color_text_neutral, null))
            binding.validationImage.visibility = View.VISIBLE
        } else {
            binding.validationTextview.setTextColor(resources.getColor(R.color.color_text_neutral_medium, null))
            // Invisible keeps the image's space, so the text does not shift when the state
            // changes.
            binding.validationImage.visibility = View.INVISIBLE
        }
    }
}
