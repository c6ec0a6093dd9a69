/*
 * Holds two fixed composable lambdas that draw a redeem button. The screen lambda builds a
 * full-size Scaffold and passes it the content lambda. The content lambda centres one
 * RedeemAnimatedButton inside the padding that the Scaffold supplies.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.dranoza.R

object AnimatedButtonSingletons {

    /**
     * Takes the Scaffold's inner padding and applies it before centring, so the button stays clear
     * of any space the Scaffold reserves.
     */
    internal val redeemButtonContent: @Composable ((PaddingValues) -> Unit) =
        { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                // Every argument is fixed: the button is always enabled and animating, and both
                // callbacks are empty, so clicks and the end of the animation do nothing.
                RedeemAnimatedButton(
                    text = stringResource(R.string.redeem_label),
                    enabled = true,
                    containerColor = bgNeutral,
                    contentColor = textBrand,
                    isAnimating = true,
                    onClick = { },
                    onRedeemButtonAnimationFinished = { }
                )
            }
        }


    internal val redeemButtonScreen: @Composable (() -> Unit) =
        {
            Scaffold(
                modifier = Modifier
                    .fillMaxSize(),
                content = redeemButtonContent
            )
        }
}
