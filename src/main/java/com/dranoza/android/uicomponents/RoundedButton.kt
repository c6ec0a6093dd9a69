/*
 * Draws a drawable icon centred in a square translucent grey card, whose corner radius is half its
 * side. The outer size and icon size set both the rounding and the padding around the icon. Tap
 * handling is attached only when isClickable is true.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RoundedButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    size: Dp = 48.dp,
    innerSize: Dp = 24.dp,
    isClickable: Boolean,
    onClick: () -> Unit
) {
    // A radius of half the side turns the square into a circle; with the default 48dp the radius
    // is 24dp.
    val shape = RoundedCornerShape(size / 2)
    // The leftover space is split evenly on each side: (48 - 24) / 2 = 12dp, and 12 + 24 + 12 =
    // 48dp. This expects innerSize to be no larger than size.
    val iconPadding = PaddingValues((size - innerSize) / 2)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // When isClickable is true, clip comes before clickable so that touches and the ripple
        // stay inside the circle. When it is false, no clickable modifier is attached, so the card
        // does not react to taps.
        Card(
            modifier = Modifier
                .size(size)
                .background(color = Color.Gray.copy(alpha=0.2f), shape = shape)
                .then(
                    if (isClickable) Modifier
                        .clip(RoundedCornerShape(size / 2))
                        .clickable(
                            enabled = isClickable,
                            onClick = onClick
                        )
                    else Modifier
                ),
            shape = shape,
            content = {
                Box(modifier = Modifier.padding(iconPadding)) {
                    // The content description is the same fixed text whichever drawable is passed
                    // in.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = "map my location",
                        modifier = Modifier
                            .size(innerSize)
                    )
                }
            }

        )
    }

}
