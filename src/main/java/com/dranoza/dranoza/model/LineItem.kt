/*
 * A serializable, persisted record of one billed item, holding its cost, currency and optional
 * rate and discount figures, which toCharge copies into a Charge.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable
import java.util.Currency

@Persisted
data class LineItem(
    val description: String,
    val currency: Currency,
    val cost: Float,
    val undiscountedCost: Float?,
    val serviceName: String? = null,
    val ratePerUnit: Float? = null,
    val undiscountedRatePerUnit: Float? = null,
    val productKey: String? = null
) : Serializable {
    /**
     * Passes all eight fields positionally in declaration order, so each value lands correctly
     * only while Charge's parameters keep this same order.
     */
    fun toCharge() =
        Charge(
            description,
            currency,
            cost,
            undiscountedCost,
            serviceName,
            ratePerUnit,
            undiscountedRatePerUnit,
            productKey
        )
}
