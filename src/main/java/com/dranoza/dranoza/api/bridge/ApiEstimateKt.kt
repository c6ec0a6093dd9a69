/*
 * Helpers that ApiEstimate uses to turn a modifier's conditions and rate into TotalPriceModifier
 * parts, published to Java under the class name ApiEstimateKt.
 */
@file:JvmName("ApiEstimateKt")

package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.model.TotalPriceModifier

internal fun getTPMConditions(tpmDetail: ApiTotalPriceModifier): List<TotalPriceModifier.ConditionTPM> {
    val list = mutableListOf<TotalPriceModifier.ConditionTPM>()
    // Null or empty conditions give an empty list. A null element still adds a condition whose
    // minutes and arithmeticType are both null.
    if (!tpmDetail.conditions.isNullOrEmpty()) {
        tpmDetail.conditions?.forEach {
            list.add(
                TotalPriceModifier.ConditionTPM(
                    TotalPriceModifier.ConditionTPM.BookingEndTPM(
                        minutes = it?.bookingEnd?.minutes,
                        arithmeticType = it?.bookingEnd?.arithmeticType
                    )
                )
            )
        }
    }

    return list
}

internal fun getTPMRate(tpmDetail: ApiTotalPriceModifier, currencyCode: String?): TotalPriceModifier.RateTPM {
    // Without a rate, RateTPM falls back to its default arguments. Otherwise null amount and
    // rounding accuracy become 0.0 and null strings become empty.
    tpmDetail.rate?.let {
        return TotalPriceModifier.RateTPM(
            amount = it.amount ?: 0.0,
            arithmeticType = it.arithmeticType.orEmpty(),
            roundingAccuracy = it.roundingAccuracy ?: 0.0,
            roundingType = it.roundingType.orEmpty(),
            currencyIso = currencyCode
        )
    }

    return TotalPriceModifier.RateTPM()
}
