/*
 * Copies the view state's backup flag into the switch state, overwriting any value the switch held
 * locally.
 */
package com.dranoza.dranoza.ui.account.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun syncSwitchState(state: State<WalletViewState>, switchState: MutableState<Boolean>) {
    switchState.value = state.value.isBackupTurnedOn
}
