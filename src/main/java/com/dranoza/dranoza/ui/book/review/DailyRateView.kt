/*
 * Hilt-injected view that inflates its own layout and renders a DailyRateViewState. updateState
 * sets its visibility and fills the footer with a message whose embedded policy-link text becomes
 * clickable.
 */
package com.dranoza.dranoza.ui.book.review

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ViewDailyRateBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.libui.layoutInflater
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DailyRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_DailyRateView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var formatHelper: FormatHelper

    /**
     * Inflated at construction with this view as parent, so the layout exists before any
     * updateState call.
     */
    private val binding = ViewDailyRateBinding.inflate(layoutInflater(), this)

    fun updateState(state: DailyRateViewState) {
        val viewPolicyLink = context.getString(R.string.view_policy_link_text)
        // The same link string is both embedded in the message and passed to makeClickableText.
        val message = context.getString(R.string.daily_rate_vehicle_message, viewPolicyLink)
        with(binding) {
            root.isVisible = state.isShown
            dailyRateFooterText.setText(formatHelper.makeClickableText(message, viewPolicyLink, {
                // A null listener makes the tap do nothing.
                state.linkTapListener?.invoke()
            }))
        }
    }
}
