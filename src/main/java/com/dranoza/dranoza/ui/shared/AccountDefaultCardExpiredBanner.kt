/*
 * Banner view that shows an expired-default-card message and an optional wallet button that passes
 * clicks on to the caller. The layout is inflated once, at construction. initView can be called
 * again to rebind the text, the button's visibility and the click callback.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.databinding.AccountDefaultCardExpiredBannerBinding
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.ui.account.AccountDefaultCardExpiredBannerViewState
import com.dranoza.libui.setSingleOnClickListener

class AccountDefaultCardExpiredBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: AccountDefaultCardExpiredBannerBinding =
        AccountDefaultCardExpiredBannerBinding.inflate(layoutInflater, this)

    fun initView(
        state: AccountDefaultCardExpiredBannerViewState,
        listener: (() -> Unit)
    ) {
        with(binding) {
            bannerText.text = state.statusMessage
            // Registered even when the button is hidden, and each initView call replaces the
            // previous callback.
            walletButton.setSingleOnClickListener {
                listener()
            }
            walletButton.isVisible = state.walletButtonVisible
        }
    }

}
