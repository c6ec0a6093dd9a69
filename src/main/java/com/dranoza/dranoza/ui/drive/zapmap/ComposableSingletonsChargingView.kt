/*
 * Holds one reusable composable lambda that draws the text "Tooltip" at 16 sp in the theme's
 * transparent color, using the modifier the caller passes in.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.theme.transparent

internal object ComposableSingletonsChargingView {
    val lambda183425817: @Composable (Modifier) -> Unit = { modifier ->
        Text(
            text = "Tooltip",
            modifier = modifier,
            color = transparent,
            fontSize = 16.sp
        )
    }
}
