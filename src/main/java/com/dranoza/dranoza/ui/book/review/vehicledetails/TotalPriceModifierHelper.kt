/*
 * Turns a total price modifier into display strings for a discount banner and discount labels.
 * getBannerStatusMessage wraps the label built by getTPMUpdatedPublicName in a banner template, so
 * both read the same rate fields. A "MULT" rate is shown as a percentage, and any other type as a
 * fixed amount in the rate's currency.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.TotalPriceModifier
import java.util.Currency

class TotalPriceModifierHelper(
    val resourceHelper: ResourceHelper,
    val formatHelper: FormatHelper
) {
    /**
     * Returns an empty string when there is no rate; otherwise the two templates differ only by
     * whether the rate type is MULT.
     */
    fun getBannerStatusMessage(
        totalPriceModifier: TotalPriceModifier
    ) = totalPriceModifier.rate?.let {
        if (it.arithmeticType == "MULT") {
            resourceHelper.getString(
                R.string.banner_discount_description_with_value_percentage,
                getTPMUpdatedPublicName(totalPriceModifier)
            )
        } else {
            resourceHelper.getString(
                R.string.banner_discount_description_with_value,
                getTPMUpdatedPublicName(totalPriceModifier)
            )
        }
    } ?: ""

    fun getTPMUpdatedPublicName(
        totalPriceModifier: TotalPriceModifier,
        isFromSearch: Boolean = false
    ): String = totalPriceModifier.run {
        // A null or empty public name is returned unchanged, and a modifier without a rate returns
        // the public name as it is.
        val publicName = publicName?.takeIf { it.isNotEmpty() } ?: return@run publicName
        return@run rate?.let { rate ->
            if (rate.arithmeticType == "MULT") {
                // A percentage rate without a currency code yields an empty string, even for the
                // search variant that would not show any money.
                rate.currencyIso?.let { currencyIso ->
                    when {
                        isFromSearch -> resourceHelper.getString(
                            R.string.off_percentage_no_abbrevation,
                            publicName
                        )
                        // The limit is rounded in the rate's currency, and the code is uppercased
                        // first for Currency.getInstance, which rejects unknown codes; if the
                        // formatted string comes back null, the plain percentage template is used.
                        discountLimit != null -> {
                            resourceHelper.getString(
                                R.string.off_percentage,
                                publicName,
                                formatHelper.getRoundedMonetaryValue(
                                    Currency.getInstance(currencyIso.uppercase()),
                                    discountLimit.toDouble().toFloat()
                                )
                            ) ?: resourceHelper.getString(
                                R.string.off_percentage_no_abbrevation,
                                publicName
                            )
                        }
                        else -> resourceHelper.getString(
                            R.string.off_percentage_no_abbrevation,
                            publicName
                        )
                    }
                } ?: ""
            } else {
                // For a fixed-amount rate the public name itself is the amount, so it must parse
                // as a float or toFloat throws NumberFormatException.
                rate.currencyIso?.let { currencyIso ->
                    resourceHelper.getString(
                        R.string.off_text,
                        formatHelper.getRoundedMonetaryValue(
                            Currency.getInstance(currencyIso.uppercase()),
                            publicName.toFloat()
                        )
                    )
                } ?: ""
            }
        } ?: publicName
    }
}
