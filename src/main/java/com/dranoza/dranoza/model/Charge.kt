/*
 * Builds serializable charge records that carry an ISO currency and optional undiscounted, rate
 * and line-item data, with predicates that classify a charge by its description or product key.
 * createCharge uppercases the currency code, resolves it, and passes every other argument
 * unchanged to the constructor.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable
import java.util.Currency

@JvmOverloads
fun createCharge(
    description: String,
    currencyIso: String?,
    cost: Float,
    undiscountedCost: Float? = null,
    serviceName: String? = null,
    ratePerUnit: Float? = null,
    undiscountedRatePerUnit: Float? = null,
    productKey: String? = null,
    lineItems: List<LineItem> = emptyList(),
    lineUnits: Float? = null,
) : Charge {
    val uppercaseCountryCode = currencyIso?.uppercase()
    // Currency.getInstance throws for an unknown code and for null, so a null or unrecognised
    // currencyIso fails here instead of producing a charge; "usd" works because it was uppercased
    // first.
    val currency = Currency.getInstance(uppercaseCountryCode)
    return Charge(description, currency, cost, undiscountedCost, serviceName, ratePerUnit, undiscountedRatePerUnit, productKey, lineItems, lineUnits)
}

private const val YOUNG_DRIVER_FEE = "YOUNG_DRIVER_FEE"
const val DESCRIPTION_YOUNG_DRIVER_FEE_DAILY = "Young Driver Fee - Daily"
const val DESCRIPTION_YOUNG_DRIVER_FEE_HOURLY = "Young Driver Fee - Hourly"

@Persisted
data class Charge(
    val description: String,
    val currency: Currency,
    val cost: Float,
    val undiscountedCost: Float?,
    val serviceName: String? = null,
    val ratePerUnit: Float? = null,
    val undiscountedRatePerUnit: Float? = null,
    val productKey: String? = null,
    val lineItems: List<LineItem> = emptyList(),
    val lineUnits: Float? = null
) : Serializable {

    /**
     * True only when the undiscounted cost is present, nonzero and different from cost; for
     * example, cost 40 with 50 gives true, while 40 with 40 or with 0 gives false.
     */
    val hasUsableUndiscountedCost: Boolean =
        undiscountedCost != null && undiscountedCost != 0f && undiscountedCost != cost

    fun isChargeDescriptionEligible() = description in setOf(
        "Young Driver Fee - Hourly",
        "Young Driver Fee - Daily"
    )

    /**
     * A null product key matches none of the three keys, so it gives false.
     */
    fun isChargeProductKeyRelevant() =
        isProductKeyFromRewardDrivingCoupon() || isProductKeyFromTotalPriceModifier() || isProductKeyFromCouponPromotion()

    fun isProductKeyFromTotalPriceModifier() = productKey == "TOTAL_PRICE_MODIFIER_DISCOUNT"

    fun isProductKeyFromCouponPromotion() = productKey == "DRIVING_COUPON"

    fun isProductKeyFromRewardDrivingCoupon() = productKey == "REWARDS_DRIVING_COUPON"

    fun isProductKeyFromDailyRate() = productKey == "PER_DAY"
    fun isProductKeyFromHourlyRate() = productKey == "PER_HOUR"
    /**
     * Substring match, so any key containing the fee marker counts; a null key gives false.
     */
    fun isProductKeyFromYoungFee() = productKey?.contains("YOUNG_DRIVER_FEE") ?: false

    companion object {
        private const val serialVersionUID = 1838022072371796697L
    }
}
