/*
 * Adds a composable Modifier extension that makes an element clickable without drawing any press
 * indication.
 */
package com.dranoza.android.uicomponents.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit,
): Modifier {
    // Remembered so the same interaction source survives recomposition instead of being recreated.
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClick = onClick,
    )
}
