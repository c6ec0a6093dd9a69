/*
 * Shows the user's payment method screen, filling the card label, detail text and image from the
 * view model's state and toggling a loading indicator. Tapping the payment row only notifies the
 * view model. The dialog opens later, when the view model emits a navigation request. As host of
 * that dialog, the activity passes its refresh and card-declined callbacks back to the view model.
 */
package com.dranoza.dranoza.ui.account.payment

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityPaymentMethodBinding
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentMethodActivity : Hilt_PaymentMethodActivity<PaymentMethodViewModel>(), AdyenPaymentMethodDialogHost {

    override val viewModel: PaymentMethodViewModel by viewModels()

    /**
     * Created on first access in onCreate. NONE skips locking, which relies on the binding being
     * touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentMethodBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be the content view before the toolbar and observers use its views.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.payment_method_title)
        }
        addObservers()
        setListener()
    }

    private fun setListener() {
        // The dialog is not opened here. It opens when showAdyenPaymentMethodDialog emits a
        // request.
        ViewHelper.setSingleOnClickListener(binding.paymentMethod) { viewModel.onAdyenPaymentOptionClicked() }
    }

    private fun addObservers() {
        observeViewModelActions(viewModel)
        viewModel.viewStateLiveData.observe(this) { viewState ->
            updateView(viewState)
        }
        viewModel.showAdyenPaymentMethodDialog.observe(this) { pageContext ->
            showAdyenPaymentMethodDialog(pageContext)
        }
    }

    private fun showAdyenPaymentMethodDialog(navigationRequest: AdyenPaymentMethodNavigationRequest) {
        // A null tag means this dialog cannot be found again through findFragmentByTag.
        AdyenPaymentMethodDialog.newInstance(navigationRequest).show(supportFragmentManager, null)
    }

    private fun updateView(paymentMethodViewState: PaymentMethodViewState) {
        with(binding.paymentMethod) {
            labelText = paymentMethodViewState.cardNumberText
            detailText = paymentMethodViewState.subDetailText
            centerDrawable = paymentMethodViewState.cardImageRes
        }
        // Driven by the same view state, so loading shows alongside the card fields from one
        // update.
        binding.loadingIndicatorView.loadingIndicator.isVisible = paymentMethodViewState.isLoading
    }

    /**
     * Called by the dialog after the payment method changes, so the screen reloads its data.
     */
    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.refreshDriver()
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }
}
