/*
 * Creates a new Compose mutable Boolean state starting at false on each call, so no two callers
 * share one.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ZapmapBottomSheetLocationDetailContentEnabledState :
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
