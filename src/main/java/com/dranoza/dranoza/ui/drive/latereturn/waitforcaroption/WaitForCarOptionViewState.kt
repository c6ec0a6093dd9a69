/*
 * Immutable, serializable screen state for the wait-for-car options: two loading flags, a nullable
 * under-ten-minutes flag and option list left null until set, and an action-sheet spec.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import com.dranoza.android.uicomponents.MultiButtonSheetSpec
import java.io.Serializable

data class WaitForCarOptionViewState(
    val isLoading: Boolean = false,
    val acceptAndWaitButtonLoading: Boolean = false,
    val isUnderTenMinutes: Boolean? = null,
    val itemStates: List<WaitForCarOptionsItemViewState>? = null,
    val actionSheetSpec: MultiButtonSheetSpec = MultiButtonSheetSpec()
) : Serializable
