/*
 * Card banner showing an account pause message with an optional resume button. initView binds the
 * text and visibility from the state, then wires the button. A tap then returns that same state,
 * wrapped in AccountPauseBannerResponse, to the caller.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.dranoza.dranoza.databinding.ViewAccountPauseStatusBannerBinding
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.ui.account.AccountPauseStatusBannerViewState

class AccountPauseStatusBanner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    val binding: ViewAccountPauseStatusBannerBinding =
        ViewAccountPauseStatusBannerBinding.inflate(layoutInflater, this)

    fun initView(
        viewState: AccountPauseStatusBannerViewState,
        listener: (response: AccountPauseBannerResponse) -> Unit
    ) {
        with(binding) {
            accountInfo.text = viewState.statusMessage
            resumeButton.isVisible = viewState.resumeButtonVisible

            // Called after the views are bound; the listener is attached even if the resume button
            // is hidden.
            setActionListener(listener, viewState)
        }
    }

    private fun setActionListener(
        listener: (response: AccountPauseBannerResponse) -> Unit,
        viewState: AccountPauseStatusBannerViewState
    ) {
        binding.apply {
            resumeButton.setOnClickListener {
                // Captures the viewState from the latest initView call, because setOnClickListener
                // replaces any earlier click handler.
                listener.invoke(AccountPauseBannerResponse(viewState = viewState))
            }
        }
    }
}
