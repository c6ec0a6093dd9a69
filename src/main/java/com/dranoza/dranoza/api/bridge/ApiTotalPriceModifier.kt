/*
 * Gson model of a total price modifier: its booking date window, public wording, blackout dates,
 * conditions, rate and discount limit. The nested ApiConditionTPM and ApiRateTPM classes map the
 * condition and rate objects.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Only blackoutDates has no default, so Kotlin callers must pass it. Gson finds no no-arg
 * constructor here, so absent keys can stay null despite defaults such as the empty conditions
 * list.
 */
data class ApiTotalPriceModifier(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("bookingBegin")
    val bookingBegin: LocalDate? = null,

    @SerializedName("bookingEnd")
    val bookingEnd: LocalDate? = null,

    @SerializedName("publicName")
    val publicName: String? = null,

    @SerializedName("publicTime")
    val publicTime: String? = null,

    @SerializedName("publicDetails")
    val publicDetails: String? = null,

    @SerializedName("blackoutDates")
    val blackoutDates: List<LocalDate>?,

    @SerializedName("conditions")
    val conditions: List<ApiConditionTPM>? = listOf(),

    @SerializedName("rate")
    val rate: ApiRateTPM? = null,

    @SerializedName("discountLimit")
    val discountLimit: Double? = null
) {
    data class ApiConditionTPM(
        @SerializedName("bookingEnd")
        val bookingEnd: ApiBookingEnd? = null
    ) {
        /**
         * minutes and arithmeticType stay raw strings; nothing here parses them.
         */
        data class ApiBookingEnd(
            @SerializedName("minutes")
            val minutes: String? = null,

            @SerializedName("arithmeticType")
            val arithmeticType: String? = null
        )
    }

    /**
     * Every rate field is nullable and is mapped without any checks.
     */
    data class ApiRateTPM(
        @SerializedName("amount")
        val amount: Double? = null,

        @SerializedName("arithmeticType")
        val arithmeticType: String? = null,

        @SerializedName("roundingAccuracy")
        val roundingAccuracy: Double? = null,

        @SerializedName("roundingType")
        val roundingType: String? = null
    )
}
