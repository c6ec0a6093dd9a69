/*
 * Screen state: the initial-fetch spinner flag, the accept-request lock, and the option rows,
 * which stay null until loaded.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import java.io.Serializable

data class LateReturnOptionViewState(
    val isLoading: Boolean = false,
    val acceptAndWaitButtonLoading: Boolean = false,
    val itemStates: List<LateReturnHelpOptionsItemViewState>? = null,
) : Serializable
