package com.dranoza.sharedui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.adyen.checkout.blik.databinding.BlikViewBinding
import com.zc.android.R
import com.dranoza.sharedui.R.styleable

class ValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: BlikViewBinding

    init {
        val inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.validation_view, this, false)
        addView(inflatedView)
        binding = BlikViewBinding.bind(inflatedView)
        // With no attrs, the header text, color and input visibility keep their layout defaults.
        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, styleable.ValidationView, 0, 0)
            binding.textViewBlikHeader.text = ta.getString(0)
            binding.textViewBlikHeader.setTextColor(resources.getColor(R.color.color_text_neutral_medium, null))
            // Invisible keeps its space, so toggling it in setState doesn't shift the layout.
            binding.textInputLayoutBlikCode.visibility = View.INVISIBLE
            ta.recycle()
        }
    }

    /**
     * The invalid state matches the initial state set from attrs.
     */
    fun setState(isValid : Boolean ) {
        if( isValid ) {
            binding.textViewBlikHeader.setTextColor(resources.getColor(R.color.color_text_neutral, null))
            binding.textInputLayoutBlikCode.visibility = View.VISIBLE
        } else {
            binding.textViewBlikHeader.setTextColor(resources.getColor(R.color.color_text_neutral_medium, null))
            binding.textInputLayoutBlikCode.visibility = View.INVISIBLE
        }
    }
}
