/*
 * Models a total-price modifier as a serializable value: booking window, public texts, discount
 * limit, blackout dates, conditions and a rate. getPublicName turns the rate of the modifier
 * passed to it into a number string.
 */
package com.dranoza.dranoza.model

import java.io.Serializable
import java.time.LocalDate
import kotlin.math.roundToInt

data class TotalPriceModifier(
    val id: String = "",
    val bookingBegin: LocalDate? = null,
    val bookingEnd: LocalDate? = null,
    val publicName: String = "",
    val publicTime: String = "",
    val publicDetails: String = "",
    val discountLimit: Double? = null,
    val blackoutDates: List<LocalDate> = emptyList(),
    val conditions: List<ConditionTPM> = emptyList(),
    val rate: RateTPM? = null,
) : Serializable {

    data class RateTPM(
        val amount: Double? = null,
        val arithmeticType: String? = null,
        val roundingAccuracy: Double? = null,
        val roundingType: String? = null,
        val currencyIso: String? = null
    ) : Serializable

    data class ConditionTPM(
        val bookingEnd: BookingEndTPM? = null
    ) : Serializable {
        data class BookingEndTPM(
            val minutes: String? = null,
            val arithmeticType: String? = null) : Serializable
    }

    fun getPublicName(totalPriceModifier: TotalPriceModifier): String {

        totalPriceModifier.rate?.let {
            // A multiplier rate is shown as the whole percentage taken off
            val numberToShow =
                if (it.arithmeticType == MULTIPLY)
                    (((1 - (it.amount ?: DEFAULT_VALUE)) * VALUE_MULT).roundToInt()).toString()
                else
                    (it.amount ?: DEFAULT_VALUE).toString()

            return numberToShow
        }

        // Without a rate the result is an empty string.
        return ""
    }
}
