/*
 * Holds a price estimate read by Gson from the JSON keys named in each SerializedName, and turns
 * it into the Estimate domain model through toModel. Each amount, whether a Float field or a
 * numeric string, goes through createCost with the one currencyCode field. Nested display items,
 * credit items, coupon, loyalty, notices and total price modifiers each convert themselves inside
 * toModel. Display items and modifier rates also receive that same currency.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.nullToEmpty
import com.dranoza.dranoza.model.Charge
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.model.createCharge
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.model.makeOverageRate
import kotlin.math.roundToInt

class ApiEstimate {
    @SerializedName("estimateId") private val estimateId: String = ""

    /**
     * The single currency handed to every createCost, toCharge and getTPMRate call here; it stays
     * null when the key is absent.
     */
    @SerializedName("currencyIso") private var currencyCode: String? = null

    /**
     * Any nonzero value sets changesMade in toModel, so 0F gives false and -12.5F gives true.
     */
    @SerializedName("amountDelta") private var amountDelta: Float = 0F

    @SerializedName("originalAmount") private var originalAmount: Float = 0F

    @SerializedName("originalCreditAmount") private var originalCreditAmount: Float = 0F

    @SerializedName("totalAmount") private var totalAmount: Float = 0F

    @SerializedName("creditItemsTotal") private var creditItemsTotal: Float = 0F

    @SerializedName("policyMessage") private var policyMessage: String? = null

    @SerializedName("policyUrl") private var policyUrl: String? = null

    @SerializedName("distanceDailyAllowed") private var distanceDailyAllowed: Int = 0

    @SerializedName("distanceUnit") private var distanceUnit: String? = null

    @SerializedName("distanceOverageRate") private var distanceOverageRate: Float = 0F

    @SerializedName("refundToCardAmount") private var refundToCardAmount: Float = 0F

    @SerializedName("usesDailyOnly") private var usesDailyOnly: Boolean? = null

    /**
     * This and the other numeric strings below are parsed with toFloat only on conversion, so a
     * non-numeric value throws NumberFormatException from toModel.
     */
    @SerializedName("cashDue") private var cashDue: String? = null

    @SerializedName("undiscountedCashDue") private var undiscountedCashDue: String? = null

    @SerializedName("strikethroughTotal") private var strikethroughTotal: String? = null

    @SerializedName("loyalty") private var loyalty: ApiEstimateLoyalty? = null

    @SerializedName("notices") private var notices: List<ApiNotice>? = null
    @SerializedName("noticeTitle") private var noticeTitle: String? = null

    @SerializedName("showItems") private var showItems: List<ApiEstimateDisplayItem>? = null
    @SerializedName("displayItems") private var displayItems: List<ApiEstimateDisplayItem>? = null
    /**
     * Read from the JSON key lineItems, but Estimate.lineItems is built from displayItems instead;
     * this list is converted only to look for the DRIVING_COUPON charge.
     */
    @SerializedName("lineItems") private var costLineItems: List<ApiEstimateDisplayItem>? = null

    @SerializedName("creditItems") private var creditItems: List<ApiCreditItem>? = null

    @SerializedName("creditAmountDelta") private var creditAmountDelta: Float = 0F

    /**
     * Each of the three modifier slots may be null and is converted on its own by
     * toTotalPriceModifierModel.
     */
    @SerializedName("currentTpm") private var currentTpm: ApiTotalPriceModifier? = null
    @SerializedName("previousTpm") private var previousTpm: ApiTotalPriceModifier? = null
    @SerializedName("nextBestTpm") private var nextBestTpm: ApiTotalPriceModifier? = null

    @SerializedName("coupon") private var coupon: ApiCoupon? = null

    /**
     * Gives null when no strikethrough total was sent, instead of a zero cost.
     */
    private fun getStrikethroughCost(): Cost? {
        return strikethroughTotal?.let {
            createCost(currencyCode, it.toFloat())
        }
    }

    // Falls back to the total amount when no cash due is given
    private fun getCreatedDueCost(): Cost {
        return createCost(currencyCode, cashDue?.toFloat() ?: totalAmount)
    }

    /**
     * Only the first charge with this product key counts; later duplicates are ignored, and null
     * results when none match.
     */
    private fun getPromotionLineItem(costLineItem: List<Charge>): Charge? {
        return costLineItem.firstOrNull { it.productKey == "DRIVING_COUPON" }
    }

    /**
     * Null when the key is absent, so callers can tell a missing undiscounted amount from a zero
     * one.
     */
    private fun getUndiscountedDueCost(): Cost? {
        return undiscountedCashDue?.let {
            createCost(currencyCode, it.toFloat())
        }
    }

    /**
     * Null strings become empty strings and a missing blackout list becomes an empty list, while
     * conditions and rate come from the helpers in ApiEstimateKt; a null input returns null.
     */
    private fun toTotalPriceModifierModel(tpmDetail: ApiTotalPriceModifier?): TotalPriceModifier? {
        tpmDetail?.let {
            return TotalPriceModifier(
                id = it.id.orEmpty(),
                bookingBegin = it.bookingBegin,
                bookingEnd = it.bookingEnd,
                publicName = it.publicName.orEmpty(),
                publicTime = it.publicTime.orEmpty(),
                publicDetails = it.publicDetails.orEmpty(),
                discountLimit = it.discountLimit,
                blackoutDates = it.blackoutDates ?: listOf(),
                conditions = getTPMConditions(it),
                rate = getTPMRate(it, currencyCode)
            )
        }

        return null
    }

    fun toModel(): Estimate {
        // This local shadows the creditItems field, so the Estimate gets converted credit items,
        // with an empty list when the key was absent.
        val creditItems = creditItems.orEmpty().map { creditItem ->
            creditItem.toCreditItem()
        }
        // The daily allowance, rate and unit are combined here and also passed separately to
        // Estimate below.
        val overageRate = makeOverageRate(
            distanceDailyAllowed = distanceDailyAllowed,
            distanceOverageRate = distanceOverageRate,
            distanceUnit = distanceUnit
        )

        val costLineItem = costLineItems.orEmpty().map { costLineItem ->
            costLineItem.toCharge(currencyCode)
        }

        val originalCreditAmount = createCost(currencyCode, this.originalCreditAmount)
        val promotionLineItem = getPromotionLineItem(costLineItem)
        // With no coupon line, promoCostItem is still a Cost built from 0F rather than null.
        val promotionAmount = createCost(currencyCode, promotionLineItem?.cost ?: 0F)

        // Absent notices stay null, while absent display and show items become empty lists.
        // usesDailyOnly defaults to false, and loyalty points are rounded with roundToInt, so
        // 12.5F becomes 13 and 12.4F becomes 12.
        return Estimate(
            estimateId = estimateId,
            originalCost = createCost(currencyCode, originalAmount),
            deltaCost = createCost(currencyCode, amountDelta),
            totalCost = createCost(currencyCode, totalAmount),
            lineItems = displayItems.orEmpty().map { displayItem ->
                displayItem.toCharge(currencyCode)
            },
            policyMessage = policyMessage.nullToEmpty(),
            policyUrl = policyUrl.nullToEmpty(),
            changesMade = amountDelta != 0F,
            distanceDailyAllowed = distanceDailyAllowed,
            overageRate = overageRate,
            dueCost = getCreatedDueCost(),
            undiscountedDueCost = getUndiscountedDueCost(),
            creditItemsTotalCost = createCost(currencyCode, creditItemsTotal),
            distanceUnit = distanceUnit.nullToEmpty(),
            distanceOverageRate = createCost(currencyCode, distanceOverageRate),
            currentTPM = toTotalPriceModifierModel(currentTpm),
            previousTPM = toTotalPriceModifierModel(previousTpm),
            nextBestTPM = toTotalPriceModifierModel(nextBestTpm),
            usesDailyOnly = usesDailyOnly ?: false,
            originalCreditAmount = originalCreditAmount,
            creditAmountDelta = createCost(currencyCode, creditAmountDelta),
            refundToCardAmount = createCost(currencyCode, refundToCardAmount),
            strikethroughCost = getStrikethroughCost(),
            creditItems = creditItems,
            coupon = coupon?.toModel(),
            promoCostItem = promotionAmount,
            loyaltyPoints = loyalty?.toModel()?.points?.roundToInt(),
            showItems = showItems.orEmpty().map { showItem ->
                showItem.toCharge(currencyCode)
            },
            noticeTitle = noticeTitle,
            notices = notices?.map { notice ->
                notice.toModel()
            }
        )
    }

    /**
     * One priced row of the estimate; the same shape is used for displayItems, showItems and
     * lineItems.
     */
    class ApiEstimateDisplayItem {
        @SerializedName("productKey") private var productKey: String? = null
        /**
         * If the JSON omits description or sends null, reading it in toCharge throws
         * UninitializedPropertyAccessException.
         */
        @SerializedName("description") private lateinit var description: String
        @SerializedName("serviceName") private var serviceName: String? = null
        @SerializedName("lineAmount") private var amount: Float = 0F
        @SerializedName("ratePerUnit") private var ratePerUnit: Float = 0F
        @SerializedName("lineUnits") private var lineUnits: Float = 0F
        @SerializedName("undiscountedLineAmount") private var undiscountedLineAmount: Float = 0F
        @SerializedName("undiscountedRatePerUnit") private var undiscountedRatePerUnit: Float = 0F
        /**
         * Read from the key lineItemsGroup, these sub-items are nested under this row.
         */
        @SerializedName("lineItemsGroup") private var lineItems: List<ApiLineItem>? = null

        fun toCharge(currencyCode: String?): Charge {
            // Sub-items get the same currency as their parent row, and a missing group becomes an
            // empty list.
            val costLineItems = lineItems?.map { lineItem ->
                lineItem.toModel(currencyCode)
            }.orEmpty()

            return createCharge(
                description = description,
                currencyIso = currencyCode,
                cost = amount,
                undiscountedCost = undiscountedLineAmount,
                serviceName = serviceName,
                ratePerUnit = ratePerUnit,
                undiscountedRatePerUnit = undiscountedRatePerUnit,
                productKey = productKey,
                lineItems = costLineItems,
                lineUnits = lineUnits
            )
        }
    }
}
