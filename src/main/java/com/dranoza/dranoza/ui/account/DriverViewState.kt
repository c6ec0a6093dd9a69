package com.dranoza.dranoza.ui.account

/**
 * Immutable driver account values for display, with each card field paired with its own visibility
 * flag.
 */
data class DriverViewState(
    val zipCard: String,
    val zipCardVisible: Boolean,
    val email: String,
    val gasCard: String,
    val gasCardVisible: Boolean
)
