/*
 * Two composables draw a flat top bar in the theme's primary color with a tappable leading icon
 * that calls the caller's onClick. The first leaves the title slot empty; the second lays its own
 * icon and centered title over the whole bar.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zc.android.R
import com.dranoza.android.uicomponents.theme.label1
import com.dranoza.android.uicomponents.theme.textNeutral

/**
 * Shows only a navigation icon, which defaults to the cancel drawable, because the title lambda is
 * empty.
 */
@Composable
fun SecondaryAppBar(
    onClick: () -> Unit,
    @DrawableRes icon: Int = R.drawable.ic_cancel_green
) {
    val appBarBackgroundColor = MaterialTheme.colors.primary
    // Zero elevation keeps the bar flat, with no shadow over the content below.
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(
                onClick = onClick,
                content = {
                    Icon(
                        painter = painterResource(id = icon),
                        contentDescription = null
                    )
                }
            )
        },
        backgroundColor = appBarBackgroundColor,
        elevation = 0.dp
    )
}

/**
 * Uses the free content slot instead of title and navigationIcon, so the Box spans the full bar.
 */
@Composable
fun SecondaryAppBarWithCenteredTitle(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit
) {
    val appBarBackgroundColor = MaterialTheme.colors.primary
    TopAppBar(
        backgroundColor = appBarBackgroundColor,
        elevation = 0.dp,
        content = {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Pinned to the start edge inside the Box, where it overlaps the title's area.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.CenterStart)
                ) {
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null
                    )
                }
                // Centered against the whole bar width, so the icon on the left does not push it
                // off center.
                Text(
                    text = stringResource(id = titleRes),
                    modifier = Modifier.align(Alignment.Center),
                    color = textNeutral,
                    style = label1
                )
            }
        }
    )
}
