/*
 * Maps one month of loyalty history from its JSON form into a CompletedLoyalty, converting each
 * nested transaction through its own toModel.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.CompletedLoyalty

data class ApiHistoryMonthTransactions(
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: Int,
    @SerializedName("transactions") val transactions: List<ApiHistoryTransaction> = emptyList()
) {
    /**
     * The transaction order is kept.
     */
    fun toCompletedModel() = CompletedLoyalty(
        month,
        transactions.map { it.toModel() }
    )
}
