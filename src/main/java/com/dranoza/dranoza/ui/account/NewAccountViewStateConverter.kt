/*
 * Turns a driver, the selected account and an optional driving-credit result into the account
 * screen's view state, with ready-to-show strings, style ids and visibility flags. toViewState is
 * the only public entry point; the private helpers each build one part, such as billing details or
 * the account selector. Feature flags from FeatureSwitch decide whether the personal info,
 * notifications and waiver cells may appear. No state is kept between calls.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.getSmallCardImage
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.NO_CREDIT
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import javax.inject.Inject

/**
 * Put between formatted balances when a delinquent account has more than one amount owed.
 */
private const val SEPRARATOR_COMMA_IDENTIFIER = ", "

class NewAccountViewStateConverter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val formatHelper: FormatHelper,
    private val packageInfoHelper: PackageInfoHelper,
    private val featureSwitch: FeatureSwitch
) {

    /**
     * A null driver hides the notifications and switch-account cells. A null result shows the
     * credit as still loading. The app version text combines versionName and versionCode through a
     * string template.
     */
    fun toViewState(
        driver: Driver?,
        selectedAccount: DriverAccount,
        result: DrivingCreditRepositoryResult?,
        showLoading: Boolean = false,
        showNoConnectionView: Boolean
    ): NewAccountViewState = NewAccountViewState(
        userName = selectedAccount.name,
        loading = showLoading,
        billingViewState = accountDetailsViewState(driver, selectedAccount, result),
        appVersion = resourceHelper.getString(
            R.string.version_name_display,
            packageInfoHelper.versionName(),
            packageInfoHelper.versionCode()
        ),
        notificationsCellVisible = showNotifications(driver),
        accountSelectorViewState = accountSelectorViewState(driver, selectedAccount),
        personalInfoCellVisible = featureSwitch.isEnabled(FeatureFlag.SHOW_PERSONAL_INFO_ROW),
        showNoConnectionView = showNoConnectionView
    )

    private fun accountDetailsViewState(
        driver: Driver?,
        account: DriverAccount,
        result: DrivingCreditRepositoryResult?
    ): NewBillingDetailsViewState {
        // Looked up once so that the waiver name and the waiver cell's visibility agree; a null
        // waiver gives an empty name and a hidden cell.
        val selectedWaiver = account.getSelectedWaiver(driver)
        return NewBillingDetailsViewState(
            subDetailText = getSubDetailString(account),
            subDetailStyle = getSubDetailStyle(account),
            cardNumberText = resourceHelper.getString(
                R.string.card_display_with_type,
                account.primaryBillingOption.bankAccountName,
                account.primaryBillingOption.lastFour
            ),
            cardImageRes = getSmallCardImage(account.primaryBillingOption.bankAccountName),
            billingViewVisible = account.isOwner,
            creditBalanceText = getCreditBalance(result, account),
            waiverName = selectedWaiver?.name.orEmpty(),
            waiverCellVisible = featureSwitch.isEnabled(FeatureFlag.NPO_DAMAGE_PROTECTION) && account.isOwner && selectedWaiver != null
        )
    }

    /**
     * A delinquent account lists each balance, formatted and joined, for example "A, B" for two
     * balances, and an empty list passes "" into the template. An expired payment method gets a
     * fixed message, and any other status shows the primary card's expiry month and year.
     */
    private fun getSubDetailString(account: DriverAccount): String = when (account.status) {
        DriverAccount.Status.DELINQUENT -> resourceHelper.getString(
            R.string.account_status_delinquent_amount,
            if (account.balances.isEmpty()) "" else account.balances.joinToString(
                separator = SEPRARATOR_COMMA_IDENTIFIER,
            ) { formatHelper.getFormattedCost(it) }
        )
        DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> resourceHelper.getString(R.string.account_status_expired_payment_method)
        else -> {
            val primaryBillingOption: BillingOption = account.primaryBillingOption
            resourceHelper.getString(
                R.string.card_expiry,
                primaryBillingOption.expirationMonth,
                primaryBillingOption.expirationYear
            )
        }
    }

    /**
     * Kept in step with getSubDetailString so that both problem statuses are drawn in the error
     * style.
     */
    private fun getSubDetailStyle(account: DriverAccount): Int = when (account.status) {
        DriverAccount.Status.DELINQUENT,
        DriverAccount.Status.PAYMENT_METHOD_EXPIRED -> R.style.AndroidBody2ErrorLeft
        else -> R.style.AndroidBody2BlackMediumEmphasisLeft
    }

    /**
     * A null driver returns false before the flag or the driver's own setting is checked.
     */
    private fun showNotifications(driver: Driver?): Boolean =
        driver != null && featureSwitch.isEnabled(FeatureFlag.ENABLE_NEW_NOTIFICATION_SETTING) && driver.showPushNotificationsSettings

    /**
     * A null result means the fetch has not finished. On success, the primary card's country picks
     * the balance currency by matching a Markets entry name, and any other country shows NO_CREDIT
     * formatted. On failure, an unavailable message is shown.
     */
    private fun getCreditBalance(result: DrivingCreditRepositoryResult?, account: DriverAccount) = when (result) {
        null -> resourceHelper.getString(R.string.driving_credit_loading)
        is DrivingCreditRepositoryResult.Success -> {
            when (account.primaryBillingOption.country) {
                Markets.US.name -> formatHelper.getFormattedCost(result.drivingCreditBalance.usDollar)
                Markets.GB.name -> formatHelper.getFormattedCost(result.drivingCreditBalance.britishPound)
                Markets.CA.name -> formatHelper.getFormattedCost(result.drivingCreditBalance.canadianDollar)
                else -> formatHelper.getFormattedCost(NO_CREDIT)
            }
        }
        is DrivingCreditRepositoryResult.Failure -> resourceHelper.getString(R.string.driving_credit_unavailable)
    }

    private fun accountSelectorViewState(
        driver: Driver?,
        account: DriverAccount,
    ): NewAccountSelectorViewState = NewAccountSelectorViewState(
        accountName = account.name,
        accountTitle = getaccountTitle(account),
        switchAccountCellVisible = shouldShowSwitchAccountCell(driver, account),
    )

    /**
     * Compared with true, so a null flag gives an empty title just as false does.
     */
    private fun getaccountTitle(account: DriverAccount) = when {
        account.isUber == true -> {
            resourceHelper.getString(R.string.uber_account_title)
        }
        else -> ""
    }

    /**
     * Needs a known driver, plus either more than one account or at least one affiliate on this
     * account.
     */
    private fun shouldShowSwitchAccountCell(
        driver: Driver?,
        primaryAccount: DriverAccount,
    ): Boolean = driver != null && (driver.hasMultipleAccounts() || primaryAccount.affiliates.isNotEmpty())
}
