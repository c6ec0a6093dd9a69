/*
 * Hosts a Compose payment selection screen whose state and events come from
 * PaymentSelectionViewModel. The view model's events drive navigation, open the Adyen payment
 * method dialog, and pass the chosen payment string to the parent fragment manager as a fragment
 * result. Data is fetched once when the view is created. It is fetched again with true when a
 * wallet result arrives or when refreshPageOnPaymentMethodUpdate is called.
 */
package com.dranoza.dranoza.ui.account.wallet.payment_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentSelectionFragment :
    Hilt_PaymentSelectionFragment<PaymentSelectionViewModel>(), AdyenPaymentMethodDialogHost {

    override val viewModel: PaymentSelectionViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // A selected payment string is not handled here beyond being published through
        // savePaymentWithSelection.
        observe(viewModel.selectionPaymentEvent, ::savePaymentWithSelection)
        observe(viewModel.showAdyenPaymentMethodEvent, ::showAdyenPaymentMethodDialog)
        observe(viewModel.navigateBackAction) { navigateBack() }
        observe(viewModel.navigateToWalletAction) {
            navigate(
                PaymentSelectionFragmentDirections
                    .actionPaymentSelectionToWallet()
            )
        }
        observe(viewModel.navigateToOverdueBalanceAction) {
            navigate(
                PaymentSelectionFragmentDirections
                    .actionPaymentSelectionToOverdueBalance()
            )
        }

    }

    private fun savePaymentWithSelection(payment: String) {
        // The result goes on parentFragmentManager, so only listeners registered there under
        // "SELECT_PAYMENT_OPTION_KEY" receive the bundle; these literals equal the top-level
        // constants below.
        parentFragmentManager.setFragmentResult(
            "SELECT_PAYMENT_OPTION_KEY",
            bundleOf("SELECT_PAYMENT_OPTION_RESULT_KEY" to payment)
        )
    }

    /**
     * The action type is ignored, so every update error goes to the same view model handler.
     */
    override fun showErrorOnUpdate(type: WalletActionType) = viewModel.showErrorOnUpdate()

    private fun showAdyenPaymentMethodDialog(navigationRequest: AdyenPaymentMethodNavigationRequest) {
        // The dialog goes on childFragmentManager with no tag, so it is scoped to this fragment.
        AdyenPaymentMethodDialog
            .newInstance(navigationRequest)
            .show(childFragmentManager, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses call onCompletion, the same handler as the screen's back button. The
        // callback is bound to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onCompletion()
        }

        // When another screen posts a result under "WALLET_RESULT_KEY", the data is refetched with
        // true; the bundle itself is not read.
        setFragmentResultListener("WALLET_RESULT_KEY") { _, _ -> viewModel.fetchData(true) }

        return ComposeView(requireContext()).apply {
            setContent {
                // Collecting the view model state as Compose state makes the screen recompose on
                // each new value.
                val viewState = viewModel.viewState.collectAsState()
                PaymentSelectionScreen(
                    state = viewState,
                    snackbarHostState = viewModel.snackBarHostState,
                    onOptionSelected = { viewModel.onItemSelected(it) },
                    onAddPaymentMethod = { viewModel.onAddClicked() },
                    onBackClick = { viewModel.onCompletion() },
                    onOverdueBannerClick = { viewModel.navigateToInvoicesScreen() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLiveData()
        // The first load uses fetchData's default argument, while refreshes pass true.
        viewModel.fetchData()
    }

    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.fetchData(true)
    }
}

/**
 * Receivers can read the chosen payment string with these keys, which match the literals used in
 * savePaymentWithSelection.
 */
const val SELECT_PAYMENT_OPTION_RESULT_KEY = "SELECT_PAYMENT_OPTION_RESULT_KEY"
const val SELECT_PAYMENT_OPTION_KEY = "SELECT_PAYMENT_OPTION_KEY"
