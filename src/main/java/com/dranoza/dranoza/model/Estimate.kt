/*
 * Models a trip cost estimate and derives the charge lists and cost flags shown from it.
 * Breakdowns start from lineItems or showItems. When creditItems is non-empty, the credit lines
 * are swapped for negative charges built by credits(). hasUsableUndiscountedDueCost is worked out
 * once at construction, while the zero-cost check reads dueCost on each call.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

const val DRIVING_COUPON = "DRIVING_COUPON"
const val REWARDS_DRIVING_COUPON = "REWARDS_DRIVING_COUPON"
const val TOTAL_PRICE_MODIFIER_DISCOUNT = "TOTAL_PRICE_MODIFIER_DISCOUNT"
private const val CREDIT_APPLIED = "Credit Applied"
const val HOURLY_RATE = "PER_HOUR"
const val DAILY_RATE = "PER_DAY"

data class Estimate(
        val estimateId: String?,
        val originalCost: Cost,
        val deltaCost: Cost,
        val totalCost: Cost,
        val lineItems: List<Charge>,
        val policyMessage: String,
        val policyUrl: String,
        val changesMade: Boolean,
        val overageRate: OverageRate?,
        val dueCost: Cost,
        val undiscountedDueCost: Cost?,
        val creditItemsTotalCost: Cost?,
        val distanceDailyAllowed: Int = 0,
        val distanceUnit: String = "",
        val distanceOverageRate: Cost = NO_COST,
        val currentTPM: TotalPriceModifier? = null,
        val previousTPM: TotalPriceModifier? = null,
        val nextBestTPM: TotalPriceModifier? = null,
        val usesDailyOnly: Boolean? = null,
        val originalCreditAmount: Cost,
        val creditAmountDelta: Cost,
        val refundToCardAmount: Cost,
        val strikethroughCost: Cost? = null,
        val creditItems: List<CreditItem>? = null,
        val coupon: Coupon? = null,
        val promoCostItem: Cost? = null,
        val loyaltyPoints: Int? = null,
        val showItems: List<Charge> = emptyList(),
        val noticeTitle: String? = null,
        val notices: List<Notice>? = null
) : Serializable {

        /**
         * True when undiscountedDueCost or strikethroughCost has a non-zero price and is not equal
         * to dueCost as a whole object; a null cost counts as unusable. Example: dueCost 20 with
         * undiscountedDueCost 25 gives true, while an undiscounted price of 0 falls through to the
         * strikethrough check. Because this is a property initializer, it is computed once per
         * instance, including copies.
         */
        val hasUsableUndiscountedDueCost = (undiscountedDueCost?.price?.let { it != 0.0f && dueCost != undiscountedDueCost } == true) ||
                                           (strikethroughCost?.price?.let { it != 0.0f && dueCost != strikethroughCost } == true)

        companion object {
                // Required costs are set to NO_COST and texts are empty; optional fields keep
                // their defaults, so coupon, credit items and notices stay null.
                fun emptyEstimate() = Estimate(
                        estimateId = "",
                        originalCost = NO_COST,
                        deltaCost = NO_COST,
                        totalCost = NO_COST,
                        lineItems = emptyList(),
                        policyMessage = "",
                        policyUrl = "",
                        changesMade = false,
                        overageRate = null,
                        dueCost = NO_COST,
                        undiscountedDueCost = null,
                        creditItemsTotalCost = null,
                        usesDailyOnly = false,
                        originalCreditAmount = NO_COST,
                        creditAmountDelta = NO_COST,
                        refundToCardAmount = NO_COST,
                        showItems = emptyList()
                )
        }

        /**
         * When credit items exist, the "Credit Applied" lines are dropped and
         * one negative charge per credit item is appended instead.
         */
        fun costBreakdownItems(): List<Charge> {
                return if (creditItems.isNullOrEmpty()) lineItems
                else lineItems.filterNot { charge ->
                        charge.description == "Credit Applied"
                } + credits()
        }

        /**
         * Does the same swap as costBreakdownItems but starts from showItems, which is empty
         * unless supplied.
         */
        fun costBreakdownItemsFromShowItems(): List<Charge> {
                return if (creditItems.isNullOrEmpty()) showItems
                else showItems.filterNot { charge ->
                        charge.description == "Credit Applied"
                } + credits()
        }

        /**
         * Each credit item becomes a charge with its amount negated and a blank productKey, so an
         * amount of 10 yields a cost of -10.
         */
        fun credits(): List<Charge> = if (creditItems.isNullOrEmpty()) emptyList()
        else creditItems.map { item ->
                createCharge(
                        description = item.description, currencyIso = item.currencyIso, cost = -item.amount,
                        productKey = ""
                )
        }

        /**
         * Returns the first line item whose productKey matches the total price modifier discount
         * key, or null; showItems are not searched.
         */
        fun getTotalPriceModifierDiscount(): Charge? = lineItems.firstOrNull { charge ->
                charge.productKey == "TOTAL_PRICE_MODIFIER_DISCOUNT"
        }

        // Read both as a property and as a call.
        @get:JvmName("isZeroTotalCostValue")
        val isZeroTotalCost: Boolean get() = isZeroTotalCost()

        /**
         * A Boolean property whose name starts with "is" keeps that name for its JVM getter, so
         * the property above renames its getter to avoid clashing with this function. The result
         * is decided by dueCost, not totalCost: a due price of 0 or -5 both give true.
         */
        fun isZeroTotalCost(): Boolean {
                return dueCost.price <= 0f
        }
}
