/*
 * Hosts the wallet screen as Compose content inside a fragment, forwarding every UI callback to
 * WalletViewModel. The view model's one-off action streams are turned into navigation, dialogs and
 * fragment results. The viewState flow is collected into Compose state so the screen redraws on
 * each emission, and account data is fetched again on every resume. Payment-method dialogs are
 * shown as child fragments and report back through the AdyenPaymentMethodDialogHost callbacks,
 * which pass the work on to the view model.
 */
package com.dranoza.dranoza.ui.account.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Key under which the parent fragment manager is notified once the view model reports a
 * successfully added payment method.
 */
const val WALLET_RESULT_KEY = "WALLET_RESULT_KEY"

@AndroidEntryPoint
class WalletFragment : Hilt_WalletFragment<WalletViewModel>(), AdyenPaymentMethodDialogHost {

    override val viewModel: WalletViewModel by viewModels()

    private val args: WalletFragmentArgs by navArgs()

    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    /**
     * Host callback after a payment method changes; passes the fromPayment navigation argument,
     * which is false when the caller did not supply it, to the view model.
     */
    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.paymentMethodAdded(args.fromPayment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        // Returns a ComposeView rather than an inflated layout; all visible content comes from
        // WalletScreen.
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes WalletScreen whenever viewState emits; the State
                // object itself is passed down, so the screen reads the latest value.
                val walletUiState = viewModel.viewState.collectAsState()
                WalletScreen(
                    state = walletUiState,
                    onPaymentOptionClick = { clickedItem -> viewModel.onItemClicked(clickedItem) },
                    onAddPaymentMethodClick = { viewModel.onAddClicked() },
                    onDrivingCreditsClick = { viewModel.onCreditsClicked() },
                    onSnackbarAction = { viewModel.fetchDrivingCredit() },
                    onBackupToggle = { isChecked -> viewModel.onBackupSwitched(isChecked) },
                    onBackClick = { navigateBack() },
                    onSheetDismiss = { viewModel.closeActionsSheet() },
                    snackbarHostState = viewModel.errorSnackBarHostState,
                    sheetSnackbarHostState = viewModel.successSnackBarHostState,
                    onOverdueBannerClick = { viewModel.navigateToInvoicesScreen() },
                    onRefresh = { viewModel.refresh(isRefresh = true) },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after a pushed screen or a dialog
        // closes, so account data is reloaded each time.
        viewModel.fetchAccountData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered here, after the view exists, with the shared view model actions
        // hooked up before the wallet-specific streams.
        with(viewModel) {
            observeViewModelActions(this)
            observe(showAdyenPaymentMethodDialog, ::showAdyenPaymentMethodDialog)
            observe(navigateToDrivingCreditAction) { navigateToDrivingCredit() }
            observe(navigateToOverdueBalanceAction) {
                navigate(WalletFragmentDirections.actionWalletToOverdueBalance())
            }
            observe(successPaymentmethodAddedAction) { successFragmentResult() }
        }
    }

    /**
     * Host callback from the payment dialog; the view model decides which error to show for the
     * given action type.
     */
    override fun showErrorOnUpdate(type: WalletActionType) {
        viewModel.showErrorOnUpdate(type)
    }

    override fun showCardDeclinedDialog() {
        // super is qualified to pick the AdyenPaymentMethodDialogHost default implementation
        // explicitly.
        super<AdyenPaymentMethodDialogHost>.showCardDeclinedDialog()
    }

    /**
     * Shared by the system back callback and the screen's back button, so both leave the wallet
     * the same way.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToDrivingCredit() {
        navigate(WalletFragmentDirections.actionWalletToDrivingCredit())
    }

    private fun showAdyenPaymentMethodDialog(navigationRequest: AdyenPaymentMethodNavigationRequest) {
        AdyenPaymentMethodDialog
            .newInstance(navigationRequest)
            .show(childFragmentManager, null)
    }

    private fun successFragmentResult() {
        // The bundle is empty; listeners on WALLET_RESULT_KEY learn only that a payment method was
        // added.
        val bundle = bundleOf()
        parentFragmentManager.setFragmentResult(WALLET_RESULT_KEY, bundle)
    }
}
