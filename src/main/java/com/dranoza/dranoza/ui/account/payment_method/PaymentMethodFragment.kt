/*
 * Shows the account's payment method screen, with its view model as the single source of what is
 * displayed. The view model's view state fills the card row and shows or hides the loading
 * indicator. Its dialog request opens an Adyen payment method dialog as a child fragment. Taps on
 * the card row go back to the view model, which decides when to send that request. As the dialog's
 * host, the fragment passes refresh and card-declined events on to the view model.
 */
package com.dranoza.dranoza.ui.account.payment_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentPaymentMethodBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentMethodFragment : Hilt_PaymentMethodFragment<PaymentMethodViewModel>(), AdyenPaymentMethodDialogHost {

    override val viewModel: PaymentMethodViewModel by viewModels()
    override val binding by viewBinding(FragmentPaymentMethodBinding::inflate)

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // Each new view state redraws the whole card row and the loading indicator in one pass.
        observe(viewModel.viewStateLiveData, ::updateView)
        observe(viewModel.showAdyenPaymentMethodDialog, ::showAdyenPaymentMethodDialog)
    }

    private fun setListener() {
        binding.paymentMethod.setSingleOnClickListener { viewModel.onAdyenPaymentOptionClicked() }
    }

    private fun showAdyenPaymentMethodDialog(request: AdyenPaymentMethodNavigationRequest) {
        // The dialog is shown through childFragmentManager, so it belongs to this fragment rather
        // than the activity, and it is given no tag.
        AdyenPaymentMethodDialog.newInstance(request).show(childFragmentManager, null)
    }

    // region View State
    private fun updateView(viewState: PaymentMethodViewState) {
        binding.apply {
            paymentMethod.apply {
                labelText = viewState.cardNumberText
                detailText = viewState.subDetailText
                centerDrawable = viewState.cardImageRes
            }
            // The isVisible setter uses GONE when false, so the indicator takes no space unless
            // the state says it is loading.
            loadingIndicatorView.loadingIndicator.isVisible = viewState.isLoading
        }
    }
    // endregion

    //region Lifecycle Events
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view, and the
        // back button then moves up the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        // setupWithNavController applies its own navigation icon, so the custom icon has to be set
        // after this call to replace it.
        toolbar.setupWithNavController(findNavController())
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        observeLiveData()
        setListener()
    }
    //endregion

    override fun refreshPageOnPaymentMethodUpdate() {
        // The host callbacks have no logic of their own and hand everything to the view model.
        viewModel.refreshDriver()
    }

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }
}
