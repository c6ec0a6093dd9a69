/*
 * Holds a priced rate (a price with a unit code and currency, plus optional promotional and
 * display text) and classifies it by comparing the unit code and product key against the string
 * constants at the bottom of the file. The derived flags read only those two fields. isFlexPTDP is
 * computed once at construction, while the other flags are recomputed on each access.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

@Persisted
data class Rate(
    val price: Float,
    val promotionalPrice: Float? = null,
    val unitCode: String,
    val currencyIso: String,
    val undiscountedPrice: Float? = null,
    val productKey: String? = null,
    val header: String? = null,
    val subHeader: String? = null,
    val priceText: String? = null,
    val learnMoreSubHeader: String? = null,
    val dailyAllowance: Int? = null,
    val overageRate: Double? = null
) : Serializable {

    /**
     * Computed once when the object is built, unlike the getters below; a null productKey gives
     * false through the elvis fallback.
     */
    val isFlexPTDP = productKey?.equals(DAMAGE_PROTECTION_FLEX_PER_TRIP) ?: false

    val isHourlyRate
        get() = unitCode == HOUR_TIME_UNIT

    val isDayRate
        get() = unitCode == DAY_TIME_UNIT

    val isMonthly
        get() = unitCode == MONTHLY_UNIT_CODE || unitCode == MONTH_UNIT_CODE

    val isPTDP
        get() = productKey == DAMAGE_PROTECTION_PER_HOUR_PRODUCT_KEY || productKey == DAMAGE_PROTECTION_PER_DAY_PRODUCT_KEY

    val isALI
        get() = productKey == ALI_PER_HOUR_PRODUCT_KEY || productKey == ALI_PER_DAY_PRODUCT_KEY

    val isCompleteBundle
        get() = productKey == COMPLETE_PROTECTION_KEY

    companion object {
        /**
         * Fixes the Java serialization identity, so stored instances deserialize only while this
         * value matches.
         */
        private const val serialVersionUID: Long = -4827096820867031585
        /**
         * Shared placeholder with a zero price and no product key, so isFlexPTDP, isPTDP, isALI
         * and isCompleteBundle are all false for it.
         */
        val Null =
            Rate(
                price = 0.0f,
                unitCode = "",
                currencyIso = ""
            )
    }
}

/**
 * Unit codes compared against unitCode; the flags in Rate read only HOUR, DAY, MONTHLY and MONTH.
 */
const val HOUR_TIME_UNIT = "HOUR"
const val MINUTE_TIME_UNIT = "MIN"
const val DAY_TIME_UNIT = "DAY"
const val HALF_HOUR_TIME_UNIT = "HALF_HOUR"
const val MONTHLY_UNIT_CODE = "MONTHLY"
const val MONTH_UNIT_CODE = "MONTH"
const val MILE_UNIT_CODE = "MILE"
const val YEARLY_UNIT_CODE = "YEARLY"
const val YEAR_UNIT_CODE = "YEAR"

/**
 * Product keys compared against productKey by the protection and ALI flags above.
 */
const val DAMAGE_PROTECTION_PER_HOUR_PRODUCT_KEY = "DAMAGE_PROTECTION_PER_HOUR"
const val DAMAGE_PROTECTION_PER_DAY_PRODUCT_KEY = "DAMAGE_PROTECTION_PER_DAY"
const val COMPLETE_PROTECTION_KEY = "COMPLETE_PROTECTION"
const val COMPLETE_PROTECTION_TITLE = "Complete Protection"
const val ALI_PRODUCT_KEY = "ALI"
const val ALI_PER_HOUR_PRODUCT_KEY = "ALI_PER_HOUR"
const val ALI_PER_DAY_PRODUCT_KEY = "ALI_PER_DAY"
const val DRIVING_COUPON_KEY = "DRIVING_COUPON"
const val DAMAGE_PROTECTION_FLEX_PER_TRIP = "PER_TRIP_DAMAGE_PROTECTION"
