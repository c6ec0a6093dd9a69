/*
 * A dialog that lets the user set a payment method through Adyen Drop-in and then tells its host
 * the outcome. onViewCreated hands the argument bundle to the view model and subscribes to its
 * events. When the view model emits an AdyenConfig, the dialog builds a CheckoutConfiguration and
 * launches Drop-in through a launcher registered at construction. The result returns through
 * onDropInResult to the view model. The host is the parent fragment, or else the activity, if it
 * implements AdyenPaymentMethodDialogHost. The view model's success, decline and error events go
 * to that host, and each of these paths then closes the dialog.
 */
package com.dranoza.dranoza.ui.account.adyen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.adyen.checkout.adyen3ds2.Adyen3DS2Configuration
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.dropin.DropIn
import com.adyen.checkout.dropin.DropInCallback
import com.adyen.checkout.dropin.DropInConfiguration
import com.adyen.checkout.dropin.DropInResult
import com.adyen.checkout.dropin.internal.ui.model.DropInResultContractParams
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.api.repositories.adyen.AdyenConfig
import com.dranoza.dranoza.api.rest.AdyenDropInService
import com.dranoza.dranoza.api.rest.AdyenUsage
import com.dranoza.dranoza.databinding.DialogAdyenPaymentMethodBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AdyenPaymentMethodDialog : Hilt_AdyenPaymentMethodDialog(), DropInCallback,
    AlertDialogHost by AlertDialogHostDelegate() {

    private val viewModel by viewModels<AdyenPaymentMethodViewModel>()
    override val binding by viewBinding(DialogAdyenPaymentMethodBinding::inflate)

    /**
     * Registered in a field initializer because AndroidX requires result registration before the
     * fragment is created. The dialog itself is the DropInCallback, so results arrive in
     * onDropInResult.
     */
    private val dropInLauncher: ActivityResultLauncher<DropInResultContractParams> =
        DropIn.registerForDropInResult(this, this)

    /**
     * Runs after setRequest in onViewCreated, so every subscription starts once the request is
     * already in the view model.
     */
    private fun addObservers() {
        observeViewModelActions(this, viewModel)

        observe(viewModel.loadingIndicatorEvent, ::showLoadingIndicator)
        observe(viewModel.adyenConfigEvent, ::setDropInConfiguration)
        observe(viewModel.dismissDialogAction) { dismiss() }
        observe(viewModel.paymentMethodUpdatedAction) { paymentMethodUpdated() }
        observe(viewModel.showErrorOnUpdateEvent, ::showErrorOnUpdate)

        observe(viewModel.eventShowAlertDialog, ::showPreAuthDialog)
        observe(viewModel.showCardDeclinedDialogAction) { showCardDeclinedDialog() }
    }

    // The host is the parent fragment when there is one, otherwise the activity
    private fun paymentMethodUpdated() {
        (if (parentFragment == null) activity as? AdyenPaymentMethodDialogHost
        else parentFragment as? AdyenPaymentMethodDialogHost)?.refreshPageOnPaymentMethodUpdate()
        dismiss()
    }

    /**
     * Each step reads its values from the CheckoutConfiguration receiver, so the nested builders
     * get the same environment and client key. Each builder copies the locale, amount and
     * analytics settings only when they are non-null. The 3DS2 configuration is stored under its
     * class name, the Drop-in configuration under "DROP_IN_CONFIG_KEY" and the card configuration
     * under "scheme".
     */
    private fun setDropInConfiguration(adyenConfig: AdyenConfig) {
        val configuration =
            CheckoutConfiguration(
                environment = adyenConfig.environment,
                clientKey = adyenConfig.clientKey,
            ) {
                availableConfigurations[Adyen3DS2Configuration::class.java.name] =
                    adyenConfig.adyen3DS2Configuration

                DropInConfiguration.Builder(environment, clientKey).apply {
                    shopperLocale?.let { setShopperLocale(it) }
                    amount?.let { setAmount(it) }
                    analyticsConfiguration?.let { setAnalyticsConfiguration(it) }
                    configureDropInBuilder()
                }.build().run { availableConfigurations["DROP_IN_CONFIG_KEY"] = this }

                CardConfiguration.Builder(environment, clientKey).apply {
                    shopperLocale?.let { setShopperLocale(it) }
                    amount?.let { setAmount(it) }
                    analyticsConfiguration?.let { setAnalyticsConfiguration(it) }
                    isSubmitButtonVisible?.let { setSubmitButtonVisible(it) }
                    configureCardBuilder(adyenConfig)
                }.build().run { availableConfigurations["scheme"] = this }
            }

        // Set before startPayment, so the usage is already SET_PAYMENT_METHOD when the Drop-in
        // session opens.
        AdyenDropInService.setAdyenUsage(AdyenUsage.SET_PAYMENT_METHOD)
        DropIn.startPayment(
            requireContext(),
            dropInLauncher,
            adyenConfig.paymentMethodsApiResponse,
            configuration
        )
    }

    /**
     * When the response offers only one payment method, Drop-in opens it directly instead of
     * showing a one-item list.
     */
    private fun DropInConfiguration.Builder.configureDropInBuilder() {
        setSkipListWhenSinglePaymentMethod(true)
    }

    /**
     * The address form comes from the server-supplied card configuration, while the cardholder
     * name is always required here.
     */
    private fun CardConfiguration.Builder.configureCardBuilder(adyenConfig: AdyenConfig) {
        setAddressConfiguration(adyenConfig.cardConfiguration.addressConfiguration)
        setHolderNameRequired(true)
    }

    /**
     * Uses the same host lookup as paymentMethodUpdated. If neither the parent fragment nor the
     * activity implements the host interface, nothing is notified, but the dialog still dismisses.
     */
    private fun showCardDeclinedDialog() {
        (if (parentFragment == null) activity as? AdyenPaymentMethodDialogHost
        else parentFragment as? AdyenPaymentMethodDialogHost)?.showCardDeclinedDialog()
        dismiss()
    }

    private fun showErrorOnUpdate(actionType: WalletActionType) {
        (if (parentFragment == null) activity as? AdyenPaymentMethodDialogHost
        else parentFragment as? AdyenPaymentMethodDialogHost)?.showErrorOnUpdate(actionType)
        dismiss()
    }

    private fun showLoadingIndicator(loading: Boolean) {
        binding.loadingIndicator.isVisible = loading
    }

    private fun showPreAuthDialog(data: AlertDialogData) {
        showAlert(data, childFragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDropInResult(dropInResult: DropInResult?) {
        // A null result is ignored, and the dialog stays open with its current state.
        if (dropInResult == null) return
        viewModel.handleDropInResult(dropInResult)
    }

    override fun onPause() {
        super.onPause()
        // Closes any alert opened through showAlert so that it does not stay on screen while the
        // dialog is paused.
        dismissAlert()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is expected to come from newInstance, and requireArguments throws if the
        // dialog was created without arguments.
        val intent = requireArguments()
        viewModel.setRequest(intent)
        addObservers()
    }

    companion object {
        fun newInstance(
            request: AdyenPaymentMethodNavigationRequest
        ): AdyenPaymentMethodDialog {
            // Putting the request in the arguments lets it survive fragment recreation, which a
            // constructor parameter would not.
            return AdyenPaymentMethodDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("INTENT_KEY", request)
                }
            }
        }
    }
}
