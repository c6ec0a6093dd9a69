/*
 * Shows the user's overdue invoices and lets them pay the balance, and hosts the dialog for
 * changing the payment method. When the view is created, the toolbar, the observers, the invoice
 * list and the click handlers are set up. After that, the view model drives the screen: it emits a
 * view state to render, the invoice list, and one-off actions to open the payment-method dialog,
 * to move to the payment-method screen, or to confirm payment. Pressing the confirm button asks
 * the view model to settle the invoices. Its confirmation action then reports success to the
 * parent fragment and closes this screen.
 */
package com.dranoza.dranoza.ui.overdue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentOverdueBalanceBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.ui.account.BillingDetailsViewState
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OverdueBalanceFragment : Hilt_OverdueBalanceFragment<OverdueBalanceViewModel>(), AdyenPaymentMethodDialogHost {

    /**
     * Key for the fragment result posted on payment. A listener in the parent must register this
     * same string. The bundle is empty, so only the arrival of the result carries meaning.
     */
    private val PAYMENT_CONFIRMED = "PAYMENT_CONFIRMED"

    @Inject
    lateinit var invoiceAdapter: OverdueInvoiceAdapter

    override val viewModel: OverdueBalanceViewModel by viewModels()
    override val binding: FragmentOverdueBalanceBinding by viewBinding(FragmentOverdueBalanceBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // System back then moves up the nav graph instead of taking the default back action.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // This is set before the view is built so the slide transition applies when the screen
        // enters.
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.slide_bottom)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The view model is told about every resume, including a return from the payment-method
        // screen.
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setupWithNavController(findNavController())

        // This runs after setupWithNavController, so its icon, empty title and click listener
        // replace the ones that call set.
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_green)
            title = ""
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        // The banner text is read once, so later changes to it are not shown.
        binding.description.text = viewModel.bannerText

        addObservers()
        setupRecyclerView()
        setListener()
    }

    private fun addObservers() {
        observe(viewModel.invoicesLiveData) { invoiceList ->
            invoiceAdapter.setInvoiceList(invoiceList)
        }
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.showAdyenPaymentMethodDialog, ::showAdyenPaymentMethodDialog)
        observe(viewModel.showPaymentConfirmedMessageAction) {
            paymentConfirmed()
        }
        observe(viewModel.navigateToPaymentMethodAction) {
            navigateToPaymentMethod()
        }
    }

   internal fun updateView(viewState: OverdueBalanceViewState) {
        with(binding) {
            // Card details change only when billing state is present; otherwise the old card
            // number and image stay.
            viewState.accountViewState?.billingViewState?.let { updateCardDetails(it) }
            loadingIndicatorView.loadingIndicator.isVisible = viewState.loading
            noConnectionView.isVisible = viewState.showNoConnectionView
            // The content and no-connection views are always shown opposite to each other.
            contentView.isVisible = !viewState.showNoConnectionView
            progressBar.isVisible = viewState.confirmPayLoading
            confirmAndPayButton.text = viewState.confirmAndPayButtonText
        }
    }

    private fun updateCardDetails(viewState: BillingDetailsViewState) {
        binding.cardNumber.text = viewState.cardNumberText
        binding.cardImage.setImageResource(viewState.cardImageRes)
    }

    private fun setupRecyclerView() {
        with (binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = invoiceAdapter
        }
    }

    private fun setListener() {
        with (binding) {
            confirmAndPayButton.setOnClickListener {
                onConfirmPayClick()
            }
            editPaymentView.setOnClickListener {
                viewModel.onAdyenPaymentOptionClicked()
            }
        }
    }

    internal fun showAdyenPaymentMethodDialog(navigationRequest: AdyenPaymentMethodNavigationRequest) {
        // The dialog is shown with the child fragment manager and no tag.
        AdyenPaymentMethodDialog.newInstance(navigationRequest).show(childFragmentManager, null)
    }

    override fun refreshPageOnPaymentMethodUpdate() {
        showPaymentActionSnackbar(getString(R.string.payment_method_updated))
    }

    override fun showErrorOnUpdate(type: WalletActionType) {
        // This calls the interface's default implementation directly.
        super<AdyenPaymentMethodDialogHost>.showErrorOnUpdate(type)
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    private fun navigateToPaymentMethod() {
        navigate(OverdueBalanceFragmentDirections.actionOverdueBalanceToPaymentMethod())
    }

    /**
     * The snackbar is shown on this view before navigating up. The parent gets the result in the
     * same step as the screen closes.
     */
    private fun paymentConfirmed() {
        showPaymentActionSnackbar(getString(R.string.payment_confirmed))
        val result = bundleOf()
        parentFragmentManager.setFragmentResult(PAYMENT_CONFIRMED, result)
        findNavController().navigateUp()
    }

    private fun showPaymentActionSnackbar(msg: String) {
        binding.root.showZipSnackBar(message = msg)
    }

    private fun onConfirmPayClick() {
        viewModel.settleUnpaidInvoice()
    }
}
