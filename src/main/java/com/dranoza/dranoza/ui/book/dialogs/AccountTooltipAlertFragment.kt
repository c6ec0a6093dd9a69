/*
 * Shows a dismissible banner whose text comes from the fragment arguments set by newInstance.
 * Tapping cancel and a dismissAction event from the view model both ask the parent fragment to
 * dismiss it, so the parent must implement AccountTooltipAlertListener.
 */
package com.dranoza.dranoza.ui.book.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.AccountAffiliateSelectedBannerBinding
import dagger.hilt.android.AndroidEntryPoint

private const val ACCOUNT_TOOLTIP_MESSAGE = "ACCOUNT_TOOLTIP_MESSAGE"

@AndroidEntryPoint
class AccountTooltipAlertFragment : Hilt_AccountTooltipAlertFragment<AccountTooltipAlertViewModel>() {

    override val viewModel by viewModels<AccountTooltipAlertViewModel>()
    override val binding by viewBinding(AccountAffiliateSelectedBannerBinding::inflate)

    companion object {
        // Use this factory so the message is kept in the arguments Bundle and survives recreation.
        fun newInstance(message: String): AccountTooltipAlertFragment {
            val fragment = AccountTooltipAlertFragment()
            val args = Bundle()
            args.putString(ACCOUNT_TOOLTIP_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave the text null, which shows an empty label.
        binding.affiliateText.text = arguments?.getString(ACCOUNT_TOOLTIP_MESSAGE)

        binding.cancelButton.setOnClickListener {
            dismissFromParent()
        }

        viewModel.dismissAction.observe(viewLifecycleOwner) {
            dismissFromParent()
        }
    }

    /**
     * Throws if there is no parent fragment or the parent does not implement the listener
     * interface.
     */
    private fun dismissFromParent() {
        (parentFragment as AccountTooltipAlertListener).onAccountTooltipAlertDismiss(this)
    }
}
