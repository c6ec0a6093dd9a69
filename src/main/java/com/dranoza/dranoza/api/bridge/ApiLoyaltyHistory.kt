/*
 * Builds RewardsHistory from month groups. Pending months are flattened into one transaction list,
 * while completed months stay grouped, each converted by toCompletedModel().
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.RewardsHistory

data class ApiLoyaltyHistory(
    @SerializedName("pending") val pending: List<ApiHistoryMonthTransactions> = emptyList(),
    @SerializedName("completed") val completed: List<ApiHistoryMonthTransactions> = emptyList()
) {

    fun toModel(): RewardsHistory =
        RewardsHistory(
            pending.flatMap { item -> item.transactions.map { it.toModel() } },
            completed.map { it.toCompletedModel() }
        )
}
