/*
 * Renders the account screen from the states of an AccountViewModel and sends user input back to
 * it. onViewCreated subscribes to the view model's viewState and its action streams, then wires up
 * clicks and swipe-to-refresh. Each emitted state is applied in full by updateView, which sets the
 * banners, the account selector and which cells are visible. Clicks, lifecycle callbacks, the
 * child-screen fragment result and the callbacks from dialogs shown on childFragmentManager mostly
 * go to the view model. It answers with new state or action events that observeLiveData turns into
 * navigation, dialogs or web redirects.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentAccountBinding
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialogHost
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialog
import com.dranoza.dranoza.ui.account.dialogs.AccountSwitchDialogListener
import com.dranoza.dranoza.ui.account.dialogs.SignOutDisabledDialog
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.BaseVmFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.home.OverdueListener
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.AccountPauseBannerResponse
import com.dranoza.dranoza.ui.shared.AccountStatusBannerAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountFragment :
    Hilt_AccountFragment<AccountViewModel>(),
    AccountSwitchDialogListener,
    NoConnectionHost,
    AdyenPaymentMethodDialogHost {

    /**
     * The view model is scoped to this fragment and created lazily on first access, so it survives
     * view recreation while the fragment stays.
     */
    override val viewModel: AccountViewModel by viewModels()
    override val binding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::inflate)

    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    @Inject
    lateinit var packageInfoHelper: PackageInfoHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reload the driver once a child screen reports a successful update
        setFragmentResultListener("UPDATE_SUCCESS_KEY") { _, _ ->
            viewModel.refreshDriver(true)
        }
        // A new listener is registered each time the view is created and replaces the earlier one
        // for the same key, so one result triggers one refresh. A result sent while this fragment
        // is not started is delivered once it starts again.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs once per view from onViewCreated. Each line maps one view model stream to a redraw, a
     * dialog, a navigation or a web redirect, so a new screen action needs both a stream in the
     * view model and a line here.
     */
    private fun observeLiveData() =
        with(viewModel) {
            observeViewModelActions(this)
            observe(viewState, ::updateView)
            observe(showAccountSwitchDialogAction) { showAccountSwitchDialog() }
            observe(showAdyenPaymentMethodDialog, ::showAdyenPaymentMethodDialog)
            observe(showSignOutDisabledDialogAction) { showSignOutDisabledDialog() }
            observe(actionUpdateCount, ::updateZendeskChatUnreadMessageCount)
            observe(redirectToWebAccountPageAction) { redirectToWebAccountPage() }
            observe(actionUpdateZendeskView, ::updateZendeskView)
            observe(actionCheckOverdueForBadge) { checkOverdue() }
            observe(navigateToDrivingCreditAction) { navigateToDrivingCredit() }
            observe(updateLicenseAction) { navigate(AccountFragmentDirections.actionAccountToUpdateLicense()) }
            observe(navigateToAccountAction) { navigate(AccountFragmentDirections.actionToPersonalInfo()) }
            observe(navigateToGlobalHelpCenter) {
                // The help center URL is carried by the event itself and passed to the destination
                // as helpCenterUrl.
                navigate(AccountFragmentDirections.actionAccountToGlobalHelp(helpCenterUrl = it))
            }
            observe(navigateToOverdueBalanceEvent, ::navigateToOverdueBalance)
            observe(finishAccountPageAction) { redirectToWebFinishAccountPage() }
            observe(navigateToPaymentMethodAction) { navigateToPaymentMethod() }
            observe(navigateToWalletAction) { navigateToWallet() }
        }

    private fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) =
        navigate(
            AccountFragmentDirections.actionAccountToOverdueBalance(
                overdueBalanceNavigationRequest
            )
        )

    private fun navigateToPaymentMethod() =
        navigate(AccountFragmentDirections.actionAccountToPaymentMethod())

    private fun navigateToDrivingCredit() =
        navigate(AccountFragmentDirections.actionToDrivingCredit())

    /**
     * The safe cast makes this a no-op when the hosting activity does not implement
     * OverdueListener.
     */
    private fun checkOverdue() =
        (activity as? OverdueListener)?.checkOverdue()

    /**
     * openAuthenticatedUrl and webRedirectHelper come from the base fragment. This redirect and
     * redirectToWebFinishAccountPage differ only in which URL they open.
     */
    private fun redirectToWebAccountPage() =
        openAuthenticatedUrl(webRedirectHelper.manageMembershipUrl)

    private fun redirectToWebFinishAccountPage() {
        openAuthenticatedUrl(webRedirectHelper.finishIncompleteApplicationUrl)
    }

    private fun updateZendeskView(showZendeskChatView: Boolean) {
        with(binding.fragmentAccountNewContent) {
            chatDranoza.isVisible = showZendeskChatView
            chatDivider.rootView.isVisible = showZendeskChatView
        }
    }

    private fun showAccountSwitchDialog() =
        AccountSwitchDialog().show(childFragmentManager, null)

    private fun showSignOutDisabledDialog() =
        SignOutDisabledDialog().show(childFragmentManager, null)

    /**
     * Recomputed on every updateView call. For example, versionName "4.2" and versionCode 420 are
     * both passed into the version_name_display format string.
     */
    private fun getAppVersionText() =
        resourceHelper.getString(
            R.string.version_name_display,
            packageInfoHelper.versionName(),
            packageInfoHelper.versionCode()
        )

    private fun navigateToNotificationSettings() =
        navigate(AccountFragmentDirections.actionToNotificationSettings())

    private fun navigateToPrivacyAndLegal() {
        navigate(AccountFragmentDirections.actionToPrivacyLegal())
    }

    private fun navigateToWallet() =
        navigate(AccountFragmentDirections.actionToWallet())

    /**
     * Most rows only notify the view model, which decides what to do and answers through an action
     * stream. Notifications, privacyLegalView and developerOption act directly from here instead.
     */
    private fun setupListeners() {
        with(binding.fragmentAccountNewContent) {
            helpCenter.setSingleOnClickListener { viewModel.onHelpCenterClicked() }
            privacyAndLegal.setSingleOnClickListener { viewModel.onPrivacyAndLegalClicked() }
            notifications.setSingleOnClickListener { navigateToNotificationSettings() }
            callDranoza.setSingleOnClickListener { viewModel.onCallDranozaClicked() }
            npPersonalInfo.setSingleOnClickListener { viewModel.onPersonalInfoClicked() }
            signOut.setSingleOnClickListener { viewModel.onSignOutButtonClicked() }
            wallet.setSingleOnClickListener { viewModel.onWalletOptionClicked() }
            chatDranoza.setSingleOnClickListener {
                viewModel.onChatWithSupportClicked()
                // The view model is told first, then Zendesk messaging opens. If zendeskInstance
                // or its messaging is null, the click is recorded but nothing opens.
                zendeskWrapper.zendeskInstance?.messaging?.showMessaging(requireContext())
            }
            manageMembership.setSingleOnClickListener { viewModel.onManageMembershipClicked() }
            developerOption.setSingleOnClickListener { appNavigationHelper.goToDeveloperSettings(requireContext()) }
            // Retry taps on the no-connection view come back to onTryAgainClicked in this
            // fragment.
            noConnectionView.setListener(this@AccountFragment)
            privacyLegalView.setSingleOnClickListener { navigateToPrivacyAndLegal() }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Calls refreshDriver with its default argument, whereas swipe-to-refresh and the child-screen
     * result pass true.
     */
    override fun onTryAgainClicked() = viewModel.refreshDriver()

    /**
     * Applies the whole state on each emission rather than diffing. Each banner gets its
     * visibility and initView call even when it is hidden.
     */
    private fun updateView(accountViewState: AccountViewState) {
        binding.loadingIndicatorView.loadingIndicator.isVisible = accountViewState.loading
        with(binding.fragmentAccountNewContent) {
            noConnectionView.isVisible = accountViewState.showNoConnectionView
            // The no-connection view and the content are set as opposites, so exactly one of them
            // is shown.
            contentView.isVisible = !accountViewState.showNoConnectionView
            appVersion.text = getAppVersionText()
            notifications.isVisible = accountViewState.notificationsCellVisible
            npPersonalInfo.isVisible = accountViewState.personalInfoCellVisible
        }

        with(binding.accountStatusBanner) {
            isVisible =
                accountViewState.accountStatusBannerViewState.accountStatusBannerIsVisible
            initView(
                accountViewState.accountStatusBannerViewState,
                ::onAccountStatusBannerAction
            )
        }

        with(binding.accountPauseBanner) {
            isVisible = accountViewState.accountPauseStatusBannerViewState
                .accountPauseStatusBannerIsVisible

            initView(
                accountViewState.accountPauseStatusBannerViewState,
                ::onAccountPauseStatusBannerAction
            )
        }

        with(binding.defaultCardExpiredBanner) {
            isVisible =
                accountViewState.accountDefaultCardExpiredBannerViewState.accountDefaultCardExpiredBannerIsVisible
            // Unlike the wallet cell, which goes through onWalletOptionClicked, this banner's
            // action navigates to the wallet directly without telling the view model.
            initView(
                accountViewState.accountDefaultCardExpiredBannerViewState,
                ::navigateToWallet
            )
        }

        with(binding.balanceOverdueBannerView) {
            isVisible =
                accountViewState.accountBalanceOverDueBannerViewState.isVisible
            initView(
                accountViewState.accountBalanceOverDueBannerViewState,
                ::onBalanceOverdueBannerAction
            )
        }

        // The refresh spinner is driven by state, so it stops only when the view model emits
        // swipeRefreshIsVisible false, not when the gesture ends.
        binding.swipeRefresh.isRefreshing = accountViewState.swipeRefreshIsVisible

        updateAccountSelector(accountViewState.accountSelectorViewState)

        // When evHelpCenterAvailable is true, the help center row gets the in-app line-item arrow.
        // Otherwise it gets the north-east icon.
        binding.fragmentAccountNewContent.helpCenter.setDisclosureArrow(
            if (accountViewState.evHelpCenterAvailable) {
                com.zc.android.R.drawable.ic_line_item_arrow
            } else {
                R.drawable.ic_north_east_black_24dp
            }
        )
        // Exactly one of privacyLegalView and privacyAndLegal is visible. The first navigates
        // directly, while the second goes through onPrivacyAndLegalClicked.
        binding.fragmentAccountNewContent.privacyLegalView.isVisible =
            accountViewState.showPrivacyAndLegalView
        binding.fragmentAccountNewContent.privacyAndLegal.isVisible =
            !accountViewState.showPrivacyAndLegalView
        binding.fragmentAccountNewContent.wallet.isVisible = accountViewState.showWalletView
    }

    /**
     * Tracking with the banner's view state happens before the membership status update is
     * requested.
     */
    private fun onAccountPauseStatusBannerAction(accountPauseBannerResponse: AccountPauseBannerResponse) {
        viewModel.trackAccountPauseMembershipResume(accountPauseBannerResponse.viewState)
        showPauseMembershipBottomSheet()
    }

    private fun onAccountStatusBannerAction(action: AccountStatusBannerAction) {
        viewModel.handleAccountStatusBannerActions(action)
    }

    private fun onBalanceOverdueBannerAction() {
        viewModel.navigateToInvoicesScreen()
    }

    /**
     * The header is reused across states, so both branches set the end drawable and the click
     * listener. Without clearing them, a state that disallows switching would keep the arrow and
     * the switch action from an earlier state.
     */
    private fun updateAccountSelector(accountSelectorViewState: AccountSelectorViewState) {
        binding.accountHeaderTitle.text = accountSelectorViewState.accountHeader
        if (accountSelectorViewState.switchAccountCellVisible) {
            val drawable = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.ic_icon_system_expand_more
            )
            binding.accountHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            // A fresh listener replaces the previous one on each state where switching is allowed.
            binding.accountHeaderTitle.setSingleOnClickListener {
                viewModel.onAccountSwitchClicked()
            }
        } else {
            binding.accountHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.accountHeaderTitle.setOnClickListener(null)
        }
    }

    /**
     * Set once per view in onViewCreated, because updateView never changes the manage membership
     * arrow.
     */
    private fun setDisclosureArrowIcon() {
        val drawable = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_north_east_black_24dp
        )
        binding.fragmentAccountNewContent.manageMembership
            .setDisclosureArrowImageDrawable(drawable)
    }

    /**
     * Observers are attached before the listeners, so the first emitted state is rendered as soon
     * as the view starts observing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        setDisclosureArrowIcon()
        with(binding.fragmentAccountNewContent) {
            // The developer settings row is shown only when featureSwitch reports a debug build,
            // and its click opens developer settings through appNavigationHelper.
            developerOption.isVisible = featureSwitch.isDebugBuild
        }
        setupListeners()
        setSwipeRefresh()
    }

    private fun setSwipeRefresh() {
        with(binding.swipeRefresh) {
            setColorSchemeResources(com.zc.android.R.color.color_bg_brand)
            setOnRefreshListener {
                viewModel.refreshDriver(true)
            }
        }
    }

    /**
     * Only the account reaches the view model. The affiliate argument is not used here.
     */
    override fun showSelectedAccountAndAffiliate(
        account: DriverAccount,
        affiliate: Affiliate
    ) {
        viewModel.updateSelectedDriverAccount(account)
    }

    /**
     * A new dialog instance is created per request and shown without a tag. Its callbacks arrive
     * through the AdyenPaymentMethodDialogHost overrides below.
     */
    private fun showAdyenPaymentMethodDialog(navigationRequest: AdyenPaymentMethodNavigationRequest) =
        AdyenPaymentMethodDialog
            .newInstance(navigationRequest)
            .show(childFragmentManager, null)

    override fun showCardDeclinedDialog() {
        viewModel.showCardDeclinedDialog()
    }

    /**
     * Reloads the driver with the default argument after the payment method changes, so updated
     * payment data reaches the next state.
     */
    override fun refreshPageOnPaymentMethodUpdate() {
        viewModel.refreshDriver()
    }

    override fun showErrorOnUpdate(type: WalletActionType) {
        // Delegates to the AdyenPaymentMethodDialogHost default implementation, adding no behavior
        // of its own.
        super<AdyenPaymentMethodDialogHost>.showErrorOnUpdate(type)
    }

    private fun updateZendeskChatUnreadMessageCount(
        zendeskMessageViewState: ZendeskMessageViewState
    ) {
        with(binding.fragmentAccountNewContent) {
            countEllipse.isVisible = zendeskMessageViewState.showMessageCountEllipse
            // The count text is set even when the ellipse is hidden. The background resource comes
            // from the view state, so its look can change with the count.
            countText.text = zendeskMessageViewState.zendeskMessageCount
            countEllipse.setBackgroundResource(
                zendeskMessageViewState.countEllipseBackgroundResource
            )
        }
    }

    /**
     * Only asks the view model to update the membership status, and nothing is displayed here
     * directly.
     */
    private fun showPauseMembershipBottomSheet() {
        viewModel.updateMemberShipStatus()
    }
}
