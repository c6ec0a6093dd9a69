/*
 * Builds the account screen's view state from the driver, the selected account and affiliate, and
 * the driving-credit lookup result. toViewState hands these inputs to private builders for the
 * account selector, the driver card details and the billing details, then adds notification
 * visibility and a formatted version label. A null driver falls back to empty strings and false
 * flags throughout. Only the injected helpers are held, so each call stands alone and calls need
 * no order.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.PackageInfoHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.getSmallCardImage
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.Affiliate
import com.dranoza.dranoza.model.NO_CREDIT
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyAffiliate
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyAccountViewStateConverter @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val formatHelper: FormatHelper,
    private val featureSwitch: FeatureSwitch,
    private val packageInfoHelper: PackageInfoHelper,
) {

    /**
     * isDataLoaded and showOffersBadge pass straight through; a null drivingCreditBalance means
     * the credit lookup has not answered yet and yields the loading text.
     */
    fun toViewState(
        driver: Driver?,
        selectedAccount: DriverAccount,
        selectedAffiliate: Affiliate?,
        drivingCreditBalance: DrivingCreditRepositoryResult?,
        isDataLoaded: Boolean,
        showOffersBadge: Boolean,
    ): AccountViewState {
        val accountSelectorViewState = accountSelectorViewState(driver, selectedAccount, selectedAffiliate)
        val driverViewState = driverViewState(driver)
        val accountDetailsViewState =
            accountDetailsViewState(driver, selectedAccount, drivingCreditBalance)
        val showNotifications = showNotifications(driver = driver)
        // The version label fills the display string resource with the package's version name and
        // code.
        val publicVersionName = resourceHelper.getString(R.string.version_name_display,
                packageInfoHelper.versionName(),
                packageInfoHelper.versionCode())

        return AccountViewState(
            isDataLoaded,
            accountSelectorViewState,
            driverViewState,
            accountDetailsViewState,
            showNotifications,
            publicVersionName,
            showOffersBadge,
        )
    }

    /**
     * A blank but non-null zipcard or gasCard is still copied into its text field while its
     * visibility flag is false; gasCard feeds the short zipcard fields.
     */
    private fun driverViewState(driver: Driver?) = DriverViewState(
        zipcardNumber = driver?.zipcard ?: "",
        isZipcardVisible = driver?.zipcard.isNotNullOrBlank(),
        email = driver?.email ?: "",
        shortZipcardNumber = driver?.gasCard ?: "",
        isShortZipcardVisible = driver?.gasCard.isNotNullOrBlank(),
    )

    private fun accountSelectorViewState(
        driver: Driver?,
        selectedAccount: DriverAccount,
        selectedAffiliate: Affiliate?,
    ): AccountSelectorViewState {
        return AccountSelectorViewState(
            accountName = selectedAccount.name,
            affiliateName = getSelectedAffiliateName(selectedAffiliate),
            shouldShowSwitchAccountCell = shouldShowSwitchAccountCell(
                driver,
                selectedAccount
            )
        )
    }

    private fun accountDetailsViewState(
        driver: Driver?,
        account: DriverAccount,
        drivingCreditBalance: DrivingCreditRepositoryResult?,
    ): BillingDetailsViewState {
        val primaryBillingOption = account.primaryBillingOption

        val status = account.status

        // Both helpers switch on account.status, so delinquent or expired-payment accounts show a
        // status message in the error style instead of the card's expiry date.
        val expiryString = getExpiryString(account)
        val expiryStyle = getExpiryStyle(account)

        val cardEnding =
            resourceHelper.getString(R.string.card_display, primaryBillingOption.lastFour)

        return BillingDetailsViewState(
            accountStatus = status,
            cardEnding = cardEnding,
            cardExpiry = expiryString,
            cardExpiryStyle = expiryStyle,
            cardImage = getSmallCardImage(primaryBillingOption.bankAccountName),
            isAccountOwner = account.isOwner,
            showPrivacyAndLegal = showPrivacyAndLegalCell(driver),
            waiverName = driver?.selectedWaiver?.name ?: "",
            canRevokeWaiver = driver?.selectedWaiver != null && account.isOwner,
            creditBalance = getCreditBalance(drivingCreditBalance, account),
        )
    }

    /**
     * A null driver hides notification settings.
     */
    private fun showNotifications(driver: Driver?) =
        driver?.showPushNotificationsSettings ?: false

    private fun getExpiryString(account: DriverAccount): String = when (account.status) {
        DriverAccount.Status.DELINQUENT ->
            resourceHelper.getString(R.string.account_status_delinquent)

        DriverAccount.Status.PAYMENT_METHOD_EXPIRED ->
            resourceHelper.getString(R.string.account_status_expired_payment_method)

        else -> {
            // Any status other than the two above formats the primary card's expiration month and
            // year.
            val primaryBillingOption = account.primaryBillingOption
            resourceHelper.getString(
                R.string.card_expiry,
                primaryBillingOption.expirationMonth,
                primaryBillingOption.expirationYear
            )
        }
    }

    /**
     * Keep these cases in step with getExpiryString so error text always gets the error style.
     */
    private fun getExpiryStyle(account: DriverAccount): Int =
        when (account.status) {
            DriverAccount.Status.DELINQUENT,
            DriverAccount.Status.PAYMENT_METHOD_EXPIRED,
            ->
                R.style.AndroidBody2ErrorLeft

            else -> R.style.VerySmallDarkGreyText
        }

    /**
     * A null affiliate gives "", one equal to the emptyAffiliate sentinel gets the default name
     * resource, and any other uses its own name.
     */
    private fun getSelectedAffiliateName(affiliate: Affiliate?) =
        if (affiliate != null) {
            if (affiliate == emptyAffiliate)
                resourceHelper.getString(R.string.default_affiliate_name)
            else affiliate.name
        } else ""

    /**
     * Example: a driver with one account whose account has no affiliates sees no switch cell; a
     * second account or any affiliate shows it; a null driver never does.
     */
    private fun shouldShowSwitchAccountCell(
        driver: Driver?,
        selectedAccount: DriverAccount,
    ) = driver != null &&
        (driver.accountList.size > 1 || selectedAccount.affiliates.isNotEmpty())

    /**
     * Null shows loading and Failure shows unavailable; Success picks the balance field by
     * matching the billing country string to a Markets name, so "GB" formats britishPound and any
     * unmatched country formats NO_CREDIT.
     */
    private fun getCreditBalance(driverCreditResult: DrivingCreditRepositoryResult?, selectedAccount: DriverAccount): String = when (driverCreditResult) {
        null -> resourceHelper.getString(R.string.driving_credit_loading)
        is DrivingCreditRepositoryResult.Success -> {
            val country = selectedAccount.primaryBillingOption.country
            when (country) {
                Markets.US.name -> formatHelper.getFormattedCost(driverCreditResult.drivingCreditBalance.usDollar)
                Markets.GB.name -> formatHelper.getFormattedCost(driverCreditResult.drivingCreditBalance.britishPound)
                Markets.CA.name -> formatHelper.getFormattedCost(driverCreditResult.drivingCreditBalance.canadianDollar)
                else -> {
                    formatHelper.getFormattedCost(NO_CREDIT)
                }
            }
        }

        is DrivingCreditRepositoryResult.Failure -> resourceHelper.getString(R.string.driving_credit_unavailable)
    }
    /**
     * Only an exact, case-sensitive homeCountryIso of "CA" or "US" shows the cell; "GB" or a null
     * driver hides it.
     */
    private fun showPrivacyAndLegalCell(driver: Driver?) = driver != null &&
        (driver.homeCountryIso == Markets.CA.name || driver.homeCountryIso == Markets.US.name)
}
