/*
 * Card banner that styles itself from an account status state and reports button taps as
 * AccountStatusBannerAction values. initView sets the icon, message, colours and button
 * visibility. It then attaches listeners so that finish and update taps reach one shared callback.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.dranoza.dranoza.databinding.ViewAccountStatusBannerBinding
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.ui.account.AccountStatusBannerViewState

class AccountStatusBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    val binding: ViewAccountStatusBannerBinding =
        ViewAccountStatusBannerBinding.inflate(layoutInflater, this)

    fun initView(
        viewState: AccountStatusBannerViewState,
        listener: (action: AccountStatusBannerAction) -> Unit
    ) {
        with(binding) {
            infoIcon.setImageResource(viewState.statusIcon)
            description.text = viewState.statusMessage
            // statusTextColor must be a colour resource ID, which is resolved here to an actual
            // colour before it is applied.
            description.setTextColor(context.getColor(viewState.statusTextColor))
            // Takes a resource ID, not a colour int, so statusBackgroundColor names a drawable or
            // colour resource.
            accountStatusView.setBackgroundResource(viewState.statusBackgroundColor)
            finishButton.isVisible = viewState.finishButtonVisible
            updateButton.isVisible = viewState.updateLicenseButtonVisible

            setActionListener(listener)
        }
    }

    private fun setActionListener(listener: (action: AccountStatusBannerAction) -> Unit) {
        binding.apply {
            // Both handlers are set on every initView call, replacing earlier ones whatever the
            // buttons' visibility.
            finishButton.setOnClickListener {
                listener(AccountStatusBannerAction.FinishAction)
            }
            updateButton.setOnClickListener {
                listener(AccountStatusBannerAction.UpdateAction)
            }
        }
    }
}
