package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.DriverAccount

import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one instance per injector, shared by all callers; it holds no per-account state.
 */
@Singleton
class OverdueBalanceHelper @Inject constructor(val resourceHelper: ResourceHelper) {

    /**
     * Generates the short formatted string for the given cost, based on its currency.
     * @return: String, empty if the cost has no currency
     */
    private fun createShortFormattedCostValue(cost: Cost): String {
        // A cost with a null currencyIso formats to "", which leaves an empty slot in the banner
        // text.
        return cost.currencyIso?.let {
            val formattedString = when (it) {

                "GBP" -> {
                    resourceHelper.getString(R.string.cost_uk_short_format, cost.price)
                }
                "CAD" -> {
                    resourceHelper.getString(R.string.cost_ca_short_format, cost.price)
                }
                else -> {
                    // Every ISO code other than GBP or CAD, including unknown ones, uses the US
                    // short format.
                    resourceHelper.getString(R.string.cost_us_short_format, cost.price)
                }
            }
            formattedString
        } ?: ""
    }

    /**
     * Gets the description for overdue banner. This string is different for three scenarios
     * when showing overdue accounts of an owner or admin
     * 1. If there are 3 or more values in the balance associated to an account, the first 3 are shown.
     * 2. If there are 2 values in the balance associated to an account, both are shown.
     * 3. If there is only one value in the balance associated to an account, it is shown.
     * Otherwise an empty string is returned.
     * @isFromWallet decides which text is appended to the description: the wallet text if true, else the payment text.
     */

    fun overdueBannerDescription(account: DriverAccount, isFromWallet: Boolean = false): String {
        // The damages text is always the first format argument, ahead of the cost values.
        val damages = if (isFromWallet)
            resourceHelper.getString(R.string.overdue_banner_wallet_append_text)
        else
            resourceHelper.getString(R.string.overdue_banner_payment_append_text)

        // Branches are checked from most to fewest balances. With more than three balances, only
        // indexes 0 to 2 appear, in list order. Non-owner/admin accounts and empty balance lists
        // always get "".
        return if (account.isOwnerOrAdmin && account.balances.size >= 3) {
            resourceHelper.getString(
                R.string.overdue_banner_text_with_3_values,
                damages,
                createShortFormattedCostValue(account.balances[0]),
                createShortFormattedCostValue(account.balances[1]),
                createShortFormattedCostValue(account.balances[2]))
        } else if (account.isOwnerOrAdmin && account.balances.size == 2) {
            resourceHelper.getString(
                R.string.overdue_banner_text_with_2_value, damages,
                createShortFormattedCostValue(account.balances[0]),
                createShortFormattedCostValue(account.balances[1]))
        } else if (account.isOwnerOrAdmin && account.balances.size == 1) {
            resourceHelper.getString(
                R.string.overdue_banner_text_with_1_value,
                damages,
                createShortFormattedCostValue(account.balances[0]))
        } else ""
    }
}
