/*
 * Shows a promo-code sheet built with Compose and wires it to AddCreditDialogViewModel: code edits
 * and redeem taps go to the view model, and its viewState drives the sheet. The success and
 * no-internet events go to whichever host implements AddCreditBottomSheetDialogHost, and success
 * also dismisses the sheet. While a request is in progress, the dialog cannot be cancelled.
 */
package com.dranoza.dranoza.ui.account.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.dranoza.dranoza.helpers.observe

class AddCreditBottomSheetDialog : Hilt_AddCreditBottomSheetDialog() {

    private val viewModel: AddCreditDialogViewModel by viewModels()

    companion object {
        fun newInstance() = AddCreditBottomSheetDialog()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by super is ignored; the ComposeView below becomes the dialog content.
        super.onCreateView(inflater, container, savedInstanceState)
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the sheet each time viewState emits a new value.
                val state = viewModel.viewState
                    .collectAsState()

                AddCreditBottomSheet(
                    addCreditState = state,
                    onCodeChange = { promoCode: String -> viewModel.onTextChanged(promoCode) },
                    onRedeem = { viewModel.onRedeemClicked() },
                    onClose = { dismiss() }
                )
            }
        }

        // The host is the parent fragment if there is one, otherwise the activity
        observe(viewModel.successAction) {
            (if (parentFragment == null) activity as? AddCreditBottomSheetDialogHost
            else parentFragment as? AddCreditBottomSheetDialogHost)
                ?.promoCodeApplied()
            // Dismissal comes after the host callback, so the host is notified before the sheet
            // closes.
            dismiss()
        }
        // No dismiss here, so the sheet stays open and the user can retry.
        observe(viewModel.noInternetAction) {
            (if (parentFragment == null) activity as? AddCreditBottomSheetDialogHost
            else parentFragment as? AddCreditBottomSheetDialogHost)
                ?.noInternetConnection()
        }
        return composeView
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        observeLiveData()
    }

    private fun observeLiveData() {
        observe(viewModel.viewState.asLiveData(), this::updateCancellableAction)
    }

    fun updateCancellableAction(state: AddCreditViewState) {
        // For example, requestInProgress true gives setCancelable(false), which blocks back and
        // outside taps until the request ends.
        dialog?.setCancelable(!state.requestInProgress)
    }
}
