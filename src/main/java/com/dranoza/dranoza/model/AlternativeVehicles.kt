/*
 * Groups alternative locations with an optional message and credit; the getters fall back to an
 * empty string or zero when either is null.
 */
package com.dranoza.dranoza.model

data class AlternativeVehicles(val locations: List<Location>,
                               val message: AlternativesMessage?,
                               val credit: AlternativesCredit?
) {
    val messageHeader: String
        get() = message?.messageHeader ?: ""

    val messageBody: String
        get() = message?.messageBody ?: ""

    val creditAmount: Float
        get() = credit?.creditAmount ?: 0f

    val creditCurrencyISO: String
        get() = credit?.currencyIso ?: ""

    /**
     * Adds up vehicle counts over all locations, e.g. locations with 2 and 3 vehicles give 5; no
     * locations give 0.
     */
    val numberOfVehicles: Int
        get() {
            var result = 0
            locations.forEach { result+= it.vehicles.size }
            return result
        }
}
