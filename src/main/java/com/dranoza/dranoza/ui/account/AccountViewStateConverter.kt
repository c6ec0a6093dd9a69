/*
 * Builds the account screen's AccountViewState from a possibly null Driver and the selected
 * DriverAccount. toViewState first gets four banner states from updateBannersState, then fills the
 * other fields from billing data, package version, feature flags and driver data. Each banner
 * builder makes a default state. updateBannersState then picks at most one banner to force on or
 * off, by priority: license expired with a scheduled pause, delinquency, expired default card,
 * then pause. Text comes from ResourceHelper and dates from TimeHelper, and the class keeps no
 * state between calls beyond its injected helpers.
 */
package com.dranoza.dranoza.ui.account

import androidx.annotation.ColorRes
import com.dranoza.sharedui.R.color
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.getCardDataByName
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.toPaymentOption
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.Driver.EligibilityStatus.APPLICATION_PENDING
import com.dranoza.dranoza.model.Driver.EligibilityStatus.APPLICATION_PENDING_REJECTED
import com.dranoza.dranoza.model.Driver.EligibilityStatus.APPLICATION_PENDING_REJOIN
import com.dranoza.dranoza.model.Driver.EligibilityStatus.IN_REVIEW
import com.dranoza.dranoza.model.Driver.EligibilityStatus.LICENSE_EXPIRED
import com.dranoza.dranoza.model.Driver.EligibilityStatus.REJECTED
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.DriverAccount.MemberShipStatus.PAUSED
import com.dranoza.dranoza.model.DriverAccount.Status
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.shared.BalanceOverdueBannerViewState

import java.time.LocalDate

import javax.inject.Inject

/**
 * Stateless converter, so one instance can serve repeated calls; every output depends only on the
 * arguments and the injected helpers.
 */
class AccountViewStateConverter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val packageInfoHelper: PackageInfoHelper,
    private val featureSwitch: FeatureSwitch,
    private val timeHelper: TimeHelper
) {
    /**
     * showNoConnectionView has no default and must be passed explicitly. A null driver hides
     * notifications and account switching, turns off the EV help center, and gives the default
     * account status banner.
     */
    fun toViewState(
        driver: Driver?,
        selectedAccount: DriverAccount,
        showLoading: Boolean = false,
        showNoConnectionView: Boolean,
        isForOverdueBalance: Boolean = false
    ): AccountViewState {
        // Destructuring is positional, so the component order must match the Quad built at the end
        // of updateBannersState: status, pause, overdue, then expired card.
        val (
            uberAccountViewState,
            accountPauseStatusBannerViewState,
            balanceOverdueBannerViewState,
            accountDefaultCardExpiredBannerViewState,
        ) = updateBannersState(driver, selectedAccount)

        // The wallet view appears only when the account is both owner/admin and pre-billed;
        // failing either condition hides it.
        return AccountViewState(
            userName = selectedAccount.name,
            loading = showLoading,
            billingViewState = accountDetailsViewState(selectedAccount, isForOverdueBalance),
            appVersion = resourceHelper.getString(
                R.string.version_name_display,
                packageInfoHelper.versionName(),
                packageInfoHelper.versionCode()
            ),
            notificationsCellVisible = showNotifications(driver),
            accountSelectorViewState = accountSelectorViewState(driver, selectedAccount),
            personalInfoCellVisible = featureSwitch.isEnabled(FeatureFlag.SHOW_PERSONAL_INFO),
            showNoConnectionView = showNoConnectionView,
            accountStatusBannerViewState = uberAccountViewState,
            evHelpCenterAvailable = driver?.isNorthAmericanDriver == true,
            showPrivacyAndLegalView = featureSwitch.isEnabled(FeatureFlag.ENABLED_ANDROID_ACCOUNT_DELETION),
            accountPauseStatusBannerViewState = accountPauseStatusBannerViewState,
            showWalletView = selectedAccount.isOwnerOrAdmin && selectedAccount.isPreBilled,
            accountBalanceOverDueBannerViewState = balanceOverdueBannerViewState,
            accountDefaultCardExpiredBannerViewState = accountDefaultCardExpiredBannerViewState
        )
    }

    /**
     * billingViewVisible is fixed to false here, and the card image is looked up from the primary
     * billing option's bank account name.
     */
    private fun accountDetailsViewState(
        selectedAccount: DriverAccount,
        isForOverdueBalance: Boolean
    ) = selectedAccount.primaryBillingOption.let { billingOption ->
        BillingDetailsViewState(
            cardNumberText = getCardNumberText(selectedAccount, isForOverdueBalance),
            cardNumberTextColor = getCardNumberTextColor(selectedAccount),
            cardImageRes = getCardDataByName(billingOption.bankAccountName),
            billingViewVisible = false,
            adyenPaymentCellVisible = paymentOptionIsVisible(selectedAccount)
        )
    }

    /**
     * A PAUSED membership is checked first, so an account that is PAUSED and also has both pause
     * dates gets the current-pause message, not the future one. The second positional argument is
     * isOwnerOrAdmin.
     */
    private fun accountPauseStatusViewState(selectedAccount: DriverAccount): AccountPauseStatusBannerViewState {
        val isPausedStatus = selectedAccount.membershipStatus == PAUSED
        // Both dates must be present. An account that is not PAUSED and has only a start date
        // falls into the hidden banner with an empty message.
        val isPausedFutureDate =
            selectedAccount.pauseStartDate != null && selectedAccount.pauseEndDate != null
        return when {
            isPausedStatus -> {
                AccountPauseStatusBannerViewState(
                    true,
                    selectedAccount.isOwnerOrAdmin,
                    statusMessage = getDriverStatusPauseMembership(selectedAccount)
                )
            }
            isPausedFutureDate -> {
                AccountPauseStatusBannerViewState(
                    true,
                    selectedAccount.isOwnerOrAdmin,
                    statusMessage =
                        getDriverStatusPauseFutureMembership(
                            selectedAccount
                        ),
                    isForFuturePause = true
                )
            }
            else ->
                AccountPauseStatusBannerViewState(
                    false,
                    false,
                    statusMessage = ""
                )
        }
    }

    /**
     * Only owners see the scheduled dates; every other user gets the date-free driver message. A
     * missing date would be formatted as today's date.
     */
    private fun getDriverStatusPauseFutureMembership(selectedAccount: DriverAccount): String =
        if (selectedAccount.isOwner) {
            resourceHelper.getString(
                R.string.pause_owner_future_message,
                timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now()),
                timeHelper.formatShortDateWithYear(selectedAccount.pauseEndDate ?: LocalDate.now())
            )
        } else {
            resourceHelper.getString(
                R.string.pause_driver_future_message
            )
        }

    /**
     * Owners and non-owners both see the pause range, in different strings. A missing date becomes
     * today, so a PAUSED account with no dates shows today as both start and end.
     */
    private fun getDriverStatusPauseMembership(selectedAccount: DriverAccount): String =
        if (selectedAccount.isOwner) {
            resourceHelper.getString(
                R.string.account_pause_owner_message,
                timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now()),
                timeHelper.formatShortDateWithYear(selectedAccount.pauseEndDate ?: LocalDate.now())
            )
        } else {
            resourceHelper.getString(
                R.string.account_pause_driver_message,
                timeHelper.formatShortDateWithYear(selectedAccount.pauseStartDate ?: LocalDate.now()),
                timeHelper.formatShortDateWithYear(selectedAccount.pauseEndDate ?: LocalDate.now())
            )
        }

    /**
     * The banner starts hidden. updateBannersState turns it on only in the delinquent branch, and
     * the review/pay button is only for owners or admins.
     */
    private fun balanceOverdueBalanceViewState(account: DriverAccount): BalanceOverdueBannerViewState =
        BalanceOverdueBannerViewState(
            isVisible = false,
            reviewPayButtonVisible = account.isOwnerOrAdmin,
            bannerText = createOverdueBannerDescription(account)
        )

    /**
     * The banner is visible only when toPaymentOption yields an option that is both primary and
     * expired. A null mapping makes it false. This flag drives the third priority branch in
     * updateBannersState.
     */
    private fun createAccountDefaultCardExpiredViewState(account: DriverAccount): AccountDefaultCardExpiredBannerViewState {
        val primaryPaymentMethod = account.primaryBillingOption.toPaymentOption(resourceHelper, timeHelper)
        return AccountDefaultCardExpiredBannerViewState(
            accountDefaultCardExpiredBannerIsVisible = (
                primaryPaymentMethod?.primary == true && primaryPaymentMethod.isExpired
                ),
            walletButtonVisible = account.isOwnerOrAdmin && account.isPreBilled,
            statusMessage = if (account.isOwnerOrAdmin) {
                resourceHelper.getString(R.string.default_card_expired_banner_text)
            } else {
                resourceHelper.getString(R.string.default_card_expired_banner_nonadmin_text)
            }
        )
    }

    /**
     * Only the first three balances are ever shown: with five balances the three-value string uses
     * indexes 0 to 2. Non-owner/admin users, and owners with an empty balance list, get the driver
     * text with the account name.
     */
    private fun createOverdueBannerDescription(account: DriverAccount): String {
        return when {
            account.isOwnerOrAdmin && account.balances.size >= 3 -> {
                resourceHelper.getString(
                    R.string.balance_3_overdue_banner_account_owner_text,
                    createShortFormattedCostValue(account.balances[0]),
                    createShortFormattedCostValue(account.balances[1]),
                    createShortFormattedCostValue(account.balances[2])
                )
            }
            account.isOwnerOrAdmin && account.balances.size == 2 -> {
                resourceHelper.getString(
                    R.string.balance_2_overdue_banner_account_owner_text,
                    createShortFormattedCostValue(account.balances[0]),
                    createShortFormattedCostValue(account.balances[1])
                )
            }
            account.isOwnerOrAdmin && account.balances.size == 1 -> {
                resourceHelper.getString(
                    R.string.balance_1_overdue_banner_account_owner_text,
                    createShortFormattedCostValue(account.balances[0])
                )
            }
            else ->
                resourceHelper.getString(
                    R.string.balance_overdue_banner_account_screen_driver_text,
                    account.name
                )
        }
    }

    /**
     * A null currency code yields an empty string. GBP and CAD have their own formats, and any
     * other code uses the US short format, for example a USD price.
     */
    private fun createShortFormattedCostValue(cost: Cost): String {
        return cost.currencyIso?.let { currencyIso ->
            when (currencyIso) {
                "GBP" -> resourceHelper.getString(R.string.cost_uk_short_format, cost.price)
                "CAD" -> resourceHelper.getString(R.string.cost_ca_short_format, cost.price)
                else -> resourceHelper.getString(R.string.cost_us_short_format, cost.price)
            }
        } ?: ""
    }

    /**
     * A null driver or any status not listed here gives AccountStatusBannerViewState(), whose
     * values come from that class's defaults. The three pending statuses share one warning banner
     * with a finish button, while an expired license shows an update-license button instead.
     */
    private fun accountStatusBannerViewState(driver: Driver?) =
        when (driver?.eligibilityStatus) {
            IN_REVIEW ->
                AccountStatusBannerViewState(
                    accountStatusBannerIsVisible = true,
                    statusMessage = resourceHelper.getString(R.string.application_in_review_status_text)
                )
            REJECTED ->
                AccountStatusBannerViewState(
                    accountStatusBannerIsVisible = true,
                    statusBackgroundColor = color.color_bg_negative,
                    statusMessage = resourceHelper.getString(R.string.application_rejected_status_text)
                )
            APPLICATION_PENDING,
            APPLICATION_PENDING_REJECTED,
            APPLICATION_PENDING_REJOIN
            ->
                AccountStatusBannerViewState(
                    accountStatusBannerIsVisible = true,
                    statusTextColor = color.color_text_neutral,
                    statusIcon = R.drawable.ic_status_warning,
                    statusBackgroundColor = color.color_bg_warning,
                    finishButtonVisible = true,
                    statusMessage = resourceHelper.getString(R.string.application_pending_status_text)
                )
            LICENSE_EXPIRED ->
                AccountStatusBannerViewState(
                    accountStatusBannerIsVisible = true,
                    statusTextColor = color.color_text_neutral,
                    statusIcon = R.drawable.ic_status_warning,
                    statusBackgroundColor = color.color_bg_warning,
                    updateLicenseButtonVisible = true,
                    statusMessage = resourceHelper.getString(R.string.application_license_expired_status_text)
                )
            else ->
                AccountStatusBannerViewState()
        }

    /**
     * The card-update cell needs both owner/admin rights and canUpdateCC on the account.
     */
    private fun paymentOptionIsVisible(selectedAccount: DriverAccount) =
        selectedAccount.isOwnerOrAdmin && selectedAccount.canUpdateCC()

    /**
     * Order matters: "no card" is checked before "expired", and the card's last four digits are
     * used only when a card exists and is not expired. The overdue-balance form drops the bank
     * account name.
     */
    private fun getCardNumberText(selectedAccount: DriverAccount, isForOverdueBalance: Boolean): String =
        selectedAccount.primaryBillingOption.let { billingOption ->
            when {
                selectedAccount.isPaymentMethodNotAdded() -> resourceHelper.getString(R.string.no_card_attached)
                selectedAccount.isPaymentMethodExpired() -> resourceHelper.getString(R.string.account_status_expired_payment_method)
                isForOverdueBalance -> resourceHelper.getString(R.string.card_display, billingOption.lastFour)
                else -> resourceHelper.getString(
                    R.string.card_display_with_type,
                    billingOption.bankAccountName,
                    billingOption.lastFour
                )
            }
        }

    /**
     * Uses the same two conditions as the first two branches of getCardNumberText, so the warning
     * texts are shown in the negative color and a normal card number in the disabled color.
     */
    @ColorRes
    private fun getCardNumberTextColor(selectedAccount: DriverAccount): Int =
        if (selectedAccount.isPaymentMethodNotAdded() || selectedAccount.isPaymentMethodExpired()) {
            color.color_text_negative
        } else {
            color.color_text_disabled
        }

    /**
     * Needs both the feature flag and the driver's own setting. A null driver gives false.
     */
    private fun showNotifications(driver: Driver?) =
        driver?.let {
            featureSwitch.isEnabled(FeatureFlag.ENABLE_NEW_NOTIFICATION_SETTING)
            && it.showPushNotificationsSettings
        } ?: false

    private fun accountSelectorViewState(driver: Driver?, selectedAccount: DriverAccount) =
        AccountSelectorViewState(
            accountHeader = getAccountHeader(selectedAccount),
            switchAccountCellVisible = shouldShowSwitchAccountCell(driver, selectedAccount)
        )

    /**
     * isUber is nullable and compared to true, so null is treated as a non-Uber account and its
     * name is shown.
     */
    private fun getAccountHeader(selectedAccount: DriverAccount) =
        if (selectedAccount.isUber == true) {
            resourceHelper.getString(R.string.uber_account_title)
        } else {
            selectedAccount.name
        }

    /**
     * Shown when the driver has several accounts or the selected account has affiliates. A null
     * driver hides it even when affiliates exist.
     */
    private fun shouldShowSwitchAccountCell(driver: Driver?, selectedAccount: DriverAccount) =
        driver?.let {
            it.hasMultipleAccounts() || selectedAccount.affiliates.isNotEmpty()
        } ?: false

    /**
     * Builds all four default states, then the when applies only the first matching branch, so
     * earlier branches win. Example: a delinquent account whose default card is also expired shows
     * only the overdue banner. If no branch matches, the defaults are returned unchanged.
     */
    private fun updateBannersState(driver: Driver?, selectedAccount: DriverAccount):
            Quad<AccountStatusBannerViewState,
                AccountPauseStatusBannerViewState,
                BalanceOverdueBannerViewState,
                AccountDefaultCardExpiredBannerViewState> {
        var accountStatusBannerViewState = accountStatusBannerViewState(driver)
        var accountPauseStatusBannerViewState = accountPauseStatusViewState(selectedAccount)
        var balanceOverdueBannerViewState = balanceOverdueBalanceViewState(selectedAccount)
        var accountDefaultCardExpiredBannerViewState = createAccountDefaultCardExpiredViewState(selectedAccount)
        when {
            // Account on pause (future) + license expired
            driver?.eligibilityStatus == LICENSE_EXPIRED &&
                getAccountFuturePause(selectedAccount)
            -> {
                // Forces the license banner on over the pause banner. This branch uses only the
                // date test, so a PAUSED account without dates does not match here.
                accountStatusBannerViewState = accountStatusBannerViewState.copy(accountStatusBannerIsVisible = true)
                accountPauseStatusBannerViewState = accountPauseStatusBannerViewState.copy(accountPauseStatusBannerIsVisible = false)
                balanceOverdueBannerViewState = balanceOverdueBannerViewState.copy(isVisible = false)
                accountDefaultCardExpiredBannerViewState =
                    accountDefaultCardExpiredBannerViewState.copy(accountDefaultCardExpiredBannerIsVisible = false)
            }

            // Account delinquent
            selectedAccount.status == Status.DELINQUENT &&
                driver?.eligibilityStatus != LICENSE_EXPIRED
            -> {
                // Excluding LICENSE_EXPIRED lets a delinquent driver with an expired license and
                // no scheduled pause fall through to the card and pause checks, where the license
                // banner can keep its default visibility.
                accountStatusBannerViewState = accountStatusBannerViewState.copy(accountStatusBannerIsVisible = false)
                accountPauseStatusBannerViewState = accountPauseStatusBannerViewState.copy(accountPauseStatusBannerIsVisible = false)
                balanceOverdueBannerViewState = balanceOverdueBannerViewState.copy(isVisible = true)
                accountDefaultCardExpiredBannerViewState =
                    accountDefaultCardExpiredBannerViewState.copy(accountDefaultCardExpiredBannerIsVisible = false)
            }
            // Account default card expired
            accountDefaultCardExpiredBannerViewState.accountDefaultCardExpiredBannerIsVisible -> {
                // The condition reads the default card state built above, so this branch hides the
                // other three banners whenever that card banner was already visible.
                accountStatusBannerViewState = accountStatusBannerViewState.copy(accountStatusBannerIsVisible = false)
                accountPauseStatusBannerViewState = accountPauseStatusBannerViewState.copy(accountPauseStatusBannerIsVisible = false)
                balanceOverdueBannerViewState = balanceOverdueBannerViewState.copy(isVisible = false)
                accountDefaultCardExpiredBannerViewState =
                    accountDefaultCardExpiredBannerViewState.copy(accountDefaultCardExpiredBannerIsVisible = true)
            }

            getAccountPauseStatus(selectedAccount) -> {
                // Reached for a PAUSED membership or when both pause dates are set, once the
                // higher-priority cases have been ruled out.
                accountStatusBannerViewState = accountStatusBannerViewState.copy(accountStatusBannerIsVisible = false)
                accountPauseStatusBannerViewState = accountPauseStatusBannerViewState.copy(accountPauseStatusBannerIsVisible = true)
                balanceOverdueBannerViewState = balanceOverdueBannerViewState.copy(isVisible = false)
                accountDefaultCardExpiredBannerViewState =
                    accountDefaultCardExpiredBannerViewState.copy(accountDefaultCardExpiredBannerIsVisible = false)
            }
        }
        // Component order here defines the destructuring order in toViewState.
        return Quad(
            accountStatusBannerViewState,
            accountPauseStatusBannerViewState,
            balanceOverdueBannerViewState,
            accountDefaultCardExpiredBannerViewState
        )
    }

    /**
     * Same test as isPausedFutureDate. It ignores membershipStatus, so a PAUSED account with both
     * dates also counts as a future pause.
     */
    private fun getAccountFuturePause(selectedAccount: DriverAccount) =
        selectedAccount.pauseStartDate != null && selectedAccount.pauseEndDate != null

    /**
     * True for a PAUSED membership or for an account with both pause dates set, matching the two
     * visible cases of accountPauseStatusViewState.
     */
    private fun getAccountPauseStatus(selectedAccount: DriverAccount) =
        selectedAccount.membershipStatus == PAUSED ||
            (selectedAccount.pauseStartDate != null && selectedAccount.pauseEndDate != null)
}
