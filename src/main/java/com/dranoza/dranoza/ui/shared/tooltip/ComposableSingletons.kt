/*
 * Holds a stored composable lambda that takes a Modifier and draws nothing.
 */
package com.dranoza.dranoza.ui.shared.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
    object TooltipPopupKt {
        // Empty content slot
        internal val `lambda$_21938482`: @Composable (Modifier) -> Unit = { }
    }
}
