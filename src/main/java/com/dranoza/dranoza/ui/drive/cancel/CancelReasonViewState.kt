/*
 * Pairs one cancel option with whether its row's checkbox starts checked.
 */
package com.dranoza.dranoza.ui.drive.cancel

data class CancelReasonViewState(
    val cancelOption: CancelOption,
    val isChecked: Boolean
)
