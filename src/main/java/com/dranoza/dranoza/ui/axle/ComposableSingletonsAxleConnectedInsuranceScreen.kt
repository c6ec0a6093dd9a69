/*
 * Holds composable lambdas that are built once and then reused. They are an empty content block, a
 * close icon drawn from ic_close_black with the labelPrimary tint and no content description, and
 * a block that shows ConnectedInsuranceContentLoader.
 */
package com.dranoza.dranoza.ui.axle

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.android.uicomponents.theme.labelPrimary
import com.dranoza.dranoza.R

@Suppress("ktlint")
internal object ComposableSingletonsAxleConnectedInsuranceScreen {
    val lambda1: @Composable () -> Unit = { }
    val lambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close_black),
            contentDescription = null,
            tint = labelPrimary,
        )
    }
    val lambda3: @Composable () -> Unit = { ConnectedInsuranceContentLoader() }
}
