/*
 * Keeps one composable lambda that draws the close icon, stored as an object property so the same
 * lambda instance is reused.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dranoza.dranoza.R

internal object RewardsHowItWorkBottomSheetSingletons {

    val closeIconContent: @Composable (() -> Unit) =
        {
            Icon(
                painter = painterResource(id = R.drawable.ic_directions_close),
                contentDescription = "Close"
            )
        }
}
