/*
 * Renders the account screen and forwards user actions to NewAccountViewModel. The layout is
 * inflated in onCreateView and click listeners are attached in onViewCreated. Observers are
 * attached in onActivityCreated, and every viewState emission redraws visibility and text across
 * the whole screen. The showDrivingCreditScreen flag can be set from outside at any time and is
 * handed to the view model on the next onResume, then cleared. Selections from the account switch
 * dialog and retries from the no-connection view come back through the implemented listener
 * interfaces and go straight to the view model.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.sharedui.components.SingleLineItem
import com.dranoza.sharedui.components.TwoLineItem
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialog
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialogListener
import com.dranoza.dranoza.ui.mvp.BaseMvpFragment
import com.dranoza.dranoza.ui.mvp.NoViewBinding
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider

class NewAccountFragment :
    BaseMvpFragment<NewAccountViewModel, Any, NoViewBinding>(),
    AccountSwitchDialogListener,
    NoConnectionHost {

    @Inject
    override lateinit var viewModelProvider: Provider<NewAccountViewModel>

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var packageInfoHelper: PackageInfoHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    /**
     * Holds a pending request until the next onResume. That resume hands it to the view model once
     * and resets it, so later resumes pass false.
     */
    private var showDrivingCreditScreen = false

    /**
     * Observers are attached here, after onViewCreated, because they bind to viewLifecycleOwner
     * and updateView needs requireView().
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_account_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onResume() {
        super.onResume()

        // The view model's onResume runs before the flag is passed, so the flag is applied after
        // whatever refresh onResume triggers.
        viewModel.onResume()
        viewModel.setStartDrivingCreditActivityWantedDueToDeepLink(showDrivingCreditScreen)
        // Without this reset, every later resume would ask again for the driving credit screen.
        showDrivingCreditScreen = false
    }

    /**
     * This is the AccountSwitchDialogListener callback. Only the chosen account is passed on to
     * the view model.
     */
    override fun showSelectedAccountAndAffiliate(
        account: DriverAccount,
        affiliate: Affiliate,
    ) {
        viewModel.updateSelectedDriverAccount(account)
    }

    /**
     * Called from the no-connection view's retry action and reloads driver data through the view
     * model.
     */
    override fun onTryAgainClicked() {
        viewModel.refreshDriver()
    }

    /**
     * Safe to call before the fragment resumes, because the value is only stored here and read in
     * onResume.
     */
    fun setStartDrivingCreditActivityWanted(showDrivingCreditScreen: Boolean) {
        this.showDrivingCreditScreen = showDrivingCreditScreen
    }

    private fun addObservers() {
        // Both observers below are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and rebind when it is recreated.
        observeViewModelActions(this, viewModel)

        viewModel.viewState.observe(viewLifecycleOwner) {
            updateView(it)
        }
        viewModel.showAccountSwitchDialogAction.observe(viewLifecycleOwner) {
            showAccountSwitchDialog()
        }
    }

    /**
     * Rebuilds the whole screen from one state, looking up each view by id on every emission. The
     * content view and the no-connection view always have opposite visibility, while the loading
     * indicator is toggled independently over either.
     */
    private fun updateView(viewState: NewAccountViewState) {
        requireView().findViewById<FrameLayout>(R.id.loading_indicator).visibility =
            if (viewState.loading) View.VISIBLE else View.GONE
        requireView().findViewById<AccountNoConnectionView>(R.id.no_connection_view).visibility =
            if (viewState.showNoConnectionView) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.content_view).visibility =
            if (!viewState.showNoConnectionView) View.VISIBLE else View.GONE
        // The version text does not depend on viewState, yet it is recomputed on every render.
        requireView().findViewById<TextView>(R.id.app_version).text = getAppVersionText()
        requireView().findViewById<TwoLineItem>(R.id.notifications).visibility =
            if (viewState.notificationsCellVisible) View.VISIBLE else View.GONE
        requireView().findViewById<TwoLineItem>(R.id.personal_info).visibility =
            if (viewState.personalInfoCellVisible) View.VISIBLE else View.GONE
        // This divider sits between the two cells and shows only when both are visible. For
        // example, personal info visible with notifications hidden gives GONE here.
        requireView().findViewById<View>(R.id.personal_info_divider).visibility =
            if (viewState.personalInfoCellVisible && viewState.notificationsCellVisible) View.VISIBLE else View.GONE

        // This divider and the next show when at least one of the two cells is visible. In the
        // example above, both would be VISIBLE.
        requireView().findViewById<View>(R.id.info_divider).visibility =
            if (viewState.personalInfoCellVisible || viewState.notificationsCellVisible) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.notification_divider).visibility =
            if (viewState.personalInfoCellVisible || viewState.notificationsCellVisible) View.VISIBLE else View.GONE
        updateBillingDetails(viewState.billingViewState)
        updateAccountSelector(viewState.accountSelectorViewState)
    }

    /**
     * The switch account button and its divider always share one visibility. The account name cell
     * is always visible and gets its label and detail text overwritten.
     */
    private fun updateAccountSelector(accountSelectorViewState: NewAccountSelectorViewState) {
        requireView().findViewById<View>(R.id.switch_account_divider).visibility =
            if (accountSelectorViewState.switchAccountCellVisible) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.switch_account).visibility =
            if (!accountSelectorViewState.switchAccountCellVisible) View.GONE else View.VISIBLE
        requireView().findViewById<TwoLineItem>(R.id.account_name).apply {
            setLabelText(accountSelectorViewState.accountName)
            setDetailText(accountSelectorViewState.accountTitle)
        }
    }

    private fun updateBillingDetails(billingViewState: NewBillingDetailsViewState) {
        // The driving credit cell is never hidden here; only its detail text changes.
        requireView().findViewById<TwoLineItem>(R.id.driving_credit).setDetailText(
            billingViewState.creditBalanceText,
        )
        requireView().findViewById<TwoLineItem>(R.id.billing_details).apply {
            visibility = if (billingViewState.billingViewVisible) View.VISIBLE else View.GONE
            setDetailText(billingViewState.cardNumberText)
            setSubDetailText(billingViewState.subDetailText)
            setSubDetailTextStyle(billingViewState.subDetailStyle)
        }
        requireView().findViewById<TwoLineItem>(R.id.damage_protection).apply {
            visibility = if (billingViewState.waiverCellVisible) View.VISIBLE else View.GONE
            setDetailText(billingViewState.waiverName)
        }
        // Follows the damage protection cell's visibility, so the divider never shows without its
        // cell.
        requireView().findViewById<View>(R.id.damage_protection_divider).visibility =
            if (!billingViewState.waiverCellVisible) View.GONE else View.VISIBLE
    }

    private fun showTurnOnNotificationsDialog() {
        TurnOnNotificationsDialogFragment().show(childFragmentManager, "TURN_ON_NOTIFICATIONS_DIALOG_TAG")
    }

    /**
     * Fills the version_name_display string with the version name first and the version code
     * second.
     */
    private fun getAppVersionText(): String {
        return resourceHelper.getString(
            R.string.version_name_display,
            packageInfoHelper.versionName(),
            packageInfoHelper.versionCode(),
        )
    }

    /**
     * Runs from onViewCreated, when requireView() is available. Each cell forwards its click to
     * one matching view model handler.
     */
    private fun setupListeners() {
        requireView().findViewById<SingleLineItem>(R.id.help).setSingleOnClickListener { viewModel.onHelpCenterClicked() }
        requireView().findViewById<SingleLineItem>(R.id.privacy_and_legal).setSingleOnClickListener { viewModel.onPrivacyAndLegalClicked() }
        requireView().findViewById<TwoLineItem>(R.id.notifications).setSingleOnClickListener { viewModel.onNotificationClicked() }
        requireView().findViewById<TwoLineItem>(R.id.driving_credit).setSingleOnClickListener { viewModel.onDrivingCreditClicked() }
        requireView().findViewById<TwoLineItem>(R.id.billing_details).setSingleOnClickListener { viewModel.onPaymentOptionClicked() }
        requireView().findViewById<SingleLineItem>(R.id.call_dranoza).setSingleOnClickListener { viewModel.onCallDranozaClicked() }
        requireView().findViewById<TwoLineItem>(R.id.personal_info).setSingleOnClickListener { viewModel.onPersonalInfoClicked() }
        requireView().findViewById<TextView>(R.id.switch_account).setSingleOnClickListener { viewModel.onAccountSwitchClicked() }
        requireView().findViewById<TwoLineItem>(R.id.damage_protection).setSingleOnClickListener { viewModel.onDamageProtectionClicked() }
    }

    private fun showAccountSwitchDialog() {
        // Shown as a child fragment with no tag.
        AccountSwitchDialog().show(childFragmentManager, null)
    }
}
