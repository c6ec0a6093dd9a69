/*
 * Holds two composable lambdas that are built once and shared: an empty content block and a close
 * icon from ic_close_black. The icon is tinted with labelPrimary and has a null content
 * description.
 */
package com.dranoza.dranoza.ui.axle

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.labelPrimary
import com.dranoza.dranoza.R

@Suppress("ktlint")
internal object ComposableSingletonsAxleErrorScreen {
    val lambda1: @Composable () -> Unit = { }
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_black),
            contentDescription = null,
            tint = labelPrimary
        )
    }
}
