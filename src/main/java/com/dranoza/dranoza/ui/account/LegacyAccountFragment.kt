/*
 * Draws the account screen from the AccountViewState the view model emits, and sends taps, dialog
 * callbacks and retry requests back to the view model. Click listeners are attached in
 * onViewCreated and the LiveData observers in onActivityCreated, both bound to the view lifecycle.
 * Each viewState emission redraws the account selector, driver details, billing details,
 * notification cell and version label in one pass. Two deep-link flags are set from outside
 * through public setters. Each is handed to the view model once and then reset to false, so a
 * request is acted on at most once.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.dranoza.libui.ViewHelper.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentAccountBinding
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialog
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialogListener
import com.dranoza.dranoza.ui.mvp.BaseMvpFragment
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider

class LegacyAccountFragment : BaseMvpFragment<LegacyAccountViewModel, Any, FragmentAccountBinding>(),
    AccountSwitchDialogListener, NoConnectionHost {
    @Inject
    override lateinit var viewModelProvider: Provider<LegacyAccountViewModel>

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var packageInfoHelper: PackageInfoHelper

    /**
     * Pending driving-credit deep-link request. It is set by setStartDrivingCreditActivityWanted
     * and read and cleared on the next onResume.
     */
    private var showDrivingCreditScreen: Boolean = false
    /**
     * Pending damage-protection deep-link request. Unlike the driving-credit flag, it is read only
     * when the view model emits showDamageProtectionDeepLinkAction, not on every resume.
     */
    private var showDamageProtectionScreen: Boolean = false

    /**
     * Always inflates with attachToParent false and ignores the third argument, because the
     * fragment framework attaches the returned root view itself.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountBinding =
        { inflater, container, _ -> FragmentAccountBinding.inflate(inflater, container, false) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addObservers()
    }

    private fun addObservers() {
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // is registered again if the view is recreated.
        observeViewModelActions(this, viewModel)
        viewModel.viewState.observe(viewLifecycleOwner, this::updateView)
        viewModel.showNotificationsDialogAction.observe(viewLifecycleOwner) { showTurnOnNotificationsDialog() }
        viewModel.showAccountSwitchDialogAction.observe(viewLifecycleOwner) { showAccountSwitchDialog() }
        viewModel.showDamageProtectionDeepLinkAction.observe(viewLifecycleOwner) { showDamageProtection() }
        viewModel.goToPrivacyAndLegalAction.observe(viewLifecycleOwner) { openLegalAndPrivacyPage() }
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()

        // Deep link
        viewModel.setStartDrivingCreditActivityWantedDueToDeepLink(showDrivingCreditScreen)
        // Clearing the flag makes the deep link fire once. For example, after
        // setStartDrivingCreditActivityWanted(true), the first onResume passes true and every
        // later resume passes false until the setter is called again.
        showDrivingCreditScreen = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
    }

    /**
     * Callback from the account switch dialog. The chosen account and affiliate go to the view
     * model, which is expected to emit a new viewState.
     */
    override fun showSelectedAccountAndAffiliate(account: DriverAccount, affiliate: Affiliate) {
        viewModel.updateSelectedAccountAndAffiliate(account, affiliate)
    }

    /**
     * Retry from the no-connection view. It only asks the view model to refresh; the view updates
     * when the next viewState arrives.
     */
    override fun onTryAgainClicked() {
        viewModel.refreshDriver()
    }

    fun setStartDrivingCreditActivityWanted(showDrivingCreditScreen: Boolean) {
        this.showDrivingCreditScreen = showDrivingCreditScreen
    }

    fun setStartDamageProtectionActivityWanted(showDamageProtectionScreen: Boolean) {
        this.showDamageProtectionScreen = showDamageProtectionScreen
    }

    /**
     * showContentView resets the three top-level containers to a default state first. The lines
     * that follow then overwrite those visibilities from viewState, so this order lets the state's
     * values win. For example, loading=false ends with the indicator hidden even though it was
     * just shown.
     */
    fun updateView(viewState: AccountViewState) {
        showContentView()
        requireView().findViewById<FrameLayout>(R.id.loading_indicator).isVisible = viewState.loading
        binding.noConnectionView.isVisible = viewState.showNoConnectionView
        binding.contentView.isVisible = !viewState.showNoConnectionView
        updateAccountSelector(viewState.accountSelectorViewState)
        updateDriverDetails(viewState.driverViewState)
        updateBillingDetails(viewState.billingViewState)
        binding.notificationSettingsContainer.root.isVisible = viewState.notificationsCellVisible
        // The version label is rebuilt on every emission from the installed package's version name
        // and version code, filled into the version_name_display format.
        binding.appVersionField.text = getString(
            R.string.version_name_display,
            packageInfoHelper.versionName(),
            packageInfoHelper.versionCode()
        )
    }

    private fun updateAccountSelector(accountSelectorViewState: AccountSelectorViewState) {
        binding.switchLayout.root.isVisible = accountSelectorViewState.switchAccountCellVisible
        binding.accountNameLineItem.setLabelText(accountSelectorViewState.accountName)
        binding.accountNameLineItem.setDetailText(accountSelectorViewState.affiliateName)
    }

    private fun updateDriverDetails(driverViewState: DriverViewState) {
        binding.zipcardLineItem.setDetailText(driverViewState.zipCard)
        binding.zipcardLineItem.isVisible = driverViewState.zipCardVisible
        binding.emailLineItem.setDetailText(driverViewState.email)
        binding.gascardLineItem.isGone = !driverViewState.gasCardVisible
        binding.gascardLineItem.setDetailText(driverViewState.gasCard)
    }

    private fun updateBillingDetails(billingDetailsViewState: BillingDetailsViewState) {
        requireView().findViewById<TextView>(R.id.cardNumberView).text = billingDetailsViewState.cardNumberText
        requireView().findViewById<ImageView>(R.id.cardImage).setImageResource(billingDetailsViewState.cardImageRes)
        // The expiry style is applied before the text is set. The style is a resource id chosen by
        // the view model, so the expiry line can change appearance from state alone.
        TextViewCompat.setTextAppearance(requireView().findViewById(R.id.expiry), billingDetailsViewState.expiryStyle)
        requireView().findViewById<TextView>(R.id.expiry).text = billingDetailsViewState.expiryText

        // The billing container and its divider share one flag so the divider never shows without
        // the section.
        binding.billingContainer.isVisible = billingDetailsViewState.billingViewContainerVisible
        binding.billingDivider.isVisible = billingDetailsViewState.billingViewContainerVisible
        binding.privacyLegalLineItem.isVisible = billingDetailsViewState.privacyAndLegalContainerIsVisible

        binding.drivingCreditLineItem.setDetailText(billingDetailsViewState.creditBalanceText)

        binding.damageProtectionLineItem.setDetailText(billingDetailsViewState.waiverName)
        // The waiver cell is hidden when waiverCellVisible is false, even though its detail text
        // was set just above.
        binding.damageProtectionLineItem.isGone = !billingDetailsViewState.waiverCellVisible
    }

    private fun openLegalAndPrivacyPage() {
        webRedirectHelper.openLegalAndPrivacyPage(childFragmentManager)
    }

    private fun showTurnOnNotificationsDialog() {
        TurnOnNotificationsDialogFragment()
            .show(childFragmentManager, "TURN_ON_NOTIFICATIONS_DIALOG_TAG")
    }

    private fun showAccountSwitchDialog() {
        AccountSwitchDialog().show(childFragmentManager, null)
    }

    /**
     * The fragment's current flag is passed whenever the view model triggers this action. If no
     * deep link was requested, the view model receives false. The flag is then cleared so a
     * repeated action does not reopen the screen.
     */
    private fun showDamageProtection() {
        viewModel.setStartDamageProtectionActivityWantedDueToDeepLink(showDamageProtectionScreen)
        showDamageProtectionScreen = false
    }

    private fun showNoConnection() {
        requireView().findViewById<FrameLayout>(R.id.loading_indicator).visibility = View.GONE
        requireView().findViewById<AccountNoConnectionView>(R.id.no_connection_view).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.content_view).visibility = View.GONE
    }

    /**
     * Shows the loading indicator and content and hides the no-connection view. updateView relies
     * on this as a baseline before applying the real state.
     */
    private fun showContentView() {
        requireView().findViewById<FrameLayout>(R.id.loading_indicator).visibility = View.VISIBLE
        requireView().findViewById<AccountNoConnectionView>(R.id.no_connection_view).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.content_view).visibility = View.VISIBLE
    }

    /**
     * Each listener only forwards to the view model, which decides what to open. The credit card
     * container is looked up by id rather than through the binding.
     */
    private fun setupListeners() {
        binding.drivingCreditLineItem.setSingleOnClickListener {
            viewModel.onDrivingCreditClicked()
        }
        binding.callDranozaLineItem.setSingleOnClickListener {
            viewModel.onCallDranozaClicked()
        }
        binding.helpCenterLineItem.setSingleOnClickListener {
            viewModel.onHelpCenterClicked()
        }
        requireView().findViewById<LinearLayout>(R.id.credit_card_container).setSingleOnClickListener {
            viewModel.onEditClicked()
        }
        binding.damageProtectionLineItem.setSingleOnClickListener {
            viewModel.onDamageProtectionClicked()
        }
        binding.notificationSettingsContainer.root.setSingleOnClickListener {
            viewModel.onNotificationSettingsClicked()
        }
        binding.switchLayout.root.setSingleOnClickListener {
            viewModel.onAccountSwitchClicked()
        }
        binding.privacyLegalLineItem.setSingleOnClickListener {
            viewModel.onPrivacyAndLegalClicked()
        }
    }
}
