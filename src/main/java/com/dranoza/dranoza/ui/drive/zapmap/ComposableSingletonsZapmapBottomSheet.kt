/*
 * Keeps composable lambdas as properties of a single object, so each is built once and can be
 * handed to other composables as ready-made content. They cover a loading placeholder list shown
 * inside an animated visibility scope, a transparent tooltip text, and a brand-colored localized
 * exit label.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.dranoza.R

internal object ComposableSingletonsZapmapBottomSheet {
    val lambda1659316126: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column {
            // Draws two loading cards, each followed by a 12 dp transparent divider, so the last
            // card also gets trailing space.
            for (i in 0 until 2) {
                ZapmapLocationCard(
                    isLoading = true
                )
                HorizontalDivider(
                    thickness = 12.dp,
                    color = transparent
                )
            }
        }
    }

    val lambda1813393938: @Composable (Modifier) -> Unit = { modifier ->
        Text(
            text = "Tooltip",
            modifier = modifier,
            color = transparent,
            fontSize = 16.sp
        )
    }

    /**
     * The start padding is chained after the caller's modifier, so the caller's modifiers apply
     * first and then an 8 dp start inset.
     */
    val lambda533155414: @Composable (Modifier) -> Unit = { modifier ->
        val padding = modifier.padding(start = 8.dp)
        Text(
            text = stringResource(R.string.exit),
            modifier = padding,
            color = textBrand,
            fontSize = 16.sp
        )
    }
}
