/*
 * Splits loyalty history into pending and completed events; both lists default to empty.
 */
package com.dranoza.dranoza.model

data class RewardsHistory (
    val pendingEvents: List<Loyalty> = listOf(),
    val completedEvents: List<CompletedLoyalty> = listOf()
)
