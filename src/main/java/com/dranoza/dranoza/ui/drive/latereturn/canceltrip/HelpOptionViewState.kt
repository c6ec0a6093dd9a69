/*
 * Holds the help-option screen state. The defaults give a screen that is not loading, with a null
 * item list and an empty refund title.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import java.io.Serializable

data class HelpOptionViewState(
    val isLoading: Boolean = false,
    val itemStates: List<HelpOptionsItemViewState>? = null,
    val cancelButtonLoading: Boolean = false,
    val refundTitle: String = ""
) : Serializable
