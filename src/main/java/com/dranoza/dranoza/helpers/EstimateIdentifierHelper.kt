/*
 * Hands out per-estimate identifiers as one shared injected instance, plus a fixed identifier for
 * flex estimates.
 */
package com.dranoza.dranoza.helpers

import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

private const val DEFAULT_ESTIMATE_FOR_FLEX = "0"

@Singleton
class EstimateIdentifierHelper @Inject constructor() {
    val flexEstimateId = DEFAULT_ESTIMATE_FOR_FLEX
    var estimateId: String = ""
        private set

    private fun makeUUID() = UUID.randomUUID().toString()

    /**
     * Each read makes a fresh random UUID and stores it. Reading twice gives two different ids,
     * and `estimateId` keeps the latest one.
     */
    val newEstimateId: String
        get() {
            this.estimateId = makeUUID()
            return estimateId
        }
}
