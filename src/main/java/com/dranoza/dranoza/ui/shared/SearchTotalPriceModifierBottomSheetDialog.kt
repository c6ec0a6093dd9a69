/*
 * Bottom sheet that shows a banner message with an inline icon and closes when the user taps
 * either the cancel view or the cancel button. The binding comes from the viewBinding delegate.
 * onViewCreated first builds the icon text and then wires both dismiss listeners.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.SearchTotalPriceModifierBottomSheetDialogBinding
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

class SearchTotalPriceModifierBottomSheetDialog :
    BaseBottomSheetDialogFragment() {

    override val binding: SearchTotalPriceModifierBottomSheetDialogBinding by viewBinding(
        SearchTotalPriceModifierBottomSheetDialogBinding::inflate
    )

    /**
     * Builds a span over the whole string resource so the icon can sit inside the text.
     */
    private fun setSpannableText() {
        val bannerMessage = getString(R.string.tpm_banner_message)
        // The icon replaces the single character located 17 characters before the end of the message
        val iconLocation = bannerMessage.length - 17
        val icon = context?.let {
            ImageSpan(it, R.drawable.ic_sparkle_black_with_bg, DynamicDrawableSpan.ALIGN_CENTER)
        }
        val spannableString = SpannableString(bannerMessage)
        // The span covers exactly one character, [iconLocation, iconLocation + 1). For example, a
        // 40-character message gives 23 to 24, so the 24th character is drawn as the icon.
        spannableString.setSpan(icon, iconLocation, iconLocation + 1, 0)
        // This runs from onViewCreated, so the view binding is already inflated when the text is
        // set.
        binding.bottomSheetMessage.text = spannableString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSpannableText()

        binding.bottomSheetCancelView.setOnClickListener {
            dismiss()
        }

        binding.bottomSheetCancelButton.setOnClickListener {
            dismiss()
        }
    }
}
