/*
 * Holds two reusable composable lambdas for the soft prompt screen: a close icon with the neutral
 * tint and no content description, and an empty slot that draws nothing. Both are fixed values on
 * a singleton object, so each is built only once.
 */
package com.dranoza.dranoza.ui.shared.permissions

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranoza.android.uicomponents.theme.iconNeutral

object `ComposableSingletons$SoftPromptScreenKt` {

    // Close icon tinted with the neutral icon colour
    internal val `lambda$418582117`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier,
            tint = iconNeutral
        )
    }

    // Empty content slot
    internal val `lambda$_1914642471`: @Composable () -> Unit = {
    }
}
