package com.dranoza.dranoza.ui.banner

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

/**
 * The small corner badge that names the build type (debug, CI, dogfood) on every screen.
 */
class DranozaBannerView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, BANNER_TEXT_SIZE_SP)
        // The badge only labels the screen; touches go to the views below it.
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun updateText(text: String, @ColorRes textColorRes: Int) {
        this.text = text
        setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun updateBannerColor(@ColorRes bannerColorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, bannerColorRes))
    }

    private companion object {
        const val BANNER_TEXT_SIZE_SP = 8f
    }
}
