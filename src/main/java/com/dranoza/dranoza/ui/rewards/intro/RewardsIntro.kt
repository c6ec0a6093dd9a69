/*
 * Shows a one-time introduction to rewards: a trophy animation that plays once, a title and
 * description, and two buttons. The screen does no navigation itself; it reports the user's choice
 * through its two callbacks. onGoToRewards fires only from the primary button, while onDone fires
 * from both the top bar's navigation icon and the secondary button, so the caller should treat
 * closing and finishing the same way.
 */
package com.dranoza.dranoza.ui.rewards.intro

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.rewardsBgGreenLight
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R

/**
 * Plain white top bar with no title and no shadow, since elevation is 0dp; its only job is the
 * navigation slot that calls onBack.
 */
@Composable
fun RewardIntroAppBar(onBack: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onBack
            ) {

            }
        },
        backgroundColor = white,
        elevation = 0.dp,
    )
}

/**
 * Suppresses the Scaffold padding lint warning; innerPadding is applied to the Surface, and the
 * Column adds its own 24dp padding inside it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RewardsIntro(onGoToRewards: () -> Unit, onDone: () -> Unit) {
    DranozaTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // safeDrawing insets make innerPadding keep content clear of system bars and display
            // cutouts.
            Scaffold(
                contentWindowInsets = WindowInsets.safeDrawing,
                topBar = { RewardIntroAppBar { onDone() } },
            ) { innerPadding ->
                Surface(color = white, modifier = Modifier.padding(innerPadding).fsUnmask()) {
                    // The Column fills the Surface, and Center only matters when no child takes up
                    // the leftover height.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The composition is null until the raw resource has loaded, and it is
                        // remembered so it is not parsed again on recomposition.
                        val composition by rememberLottieComposition(
                            spec = LottieCompositionSpec.RawRes(R.raw.trophy)
                        )
                        // With iterations set to 1, progress goes from 0 to 1 once and then stays
                        // at the last frame. This state restarts only if the composition changes.
                        val lottieAnimatable =
                            animateLottieCompositionAsState(
                                composition = composition, iterations = 1)
                        // The 48dp padding is applied after the background, so the green rounded
                        // panel extends 48dp past the animation on every side.
                        Box(
                            modifier = Modifier.background(
                                color = rewardsBgGreenLight,
                                shape = RoundedCornerShape(8.dp)).padding(48.dp),
                            contentAlignment = Alignment.Center
                        ) {

                            // Progress is passed as a lambda so the current frame is read when it
                            // is drawn rather than in this composable's body.
                            LottieAnimation(
                                composition = composition,
                                progress = { lottieAnimatable.value },
                                modifier = Modifier.size(width = 258.dp, height = 150.dp),
                            )
                        }
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            stringResource(id = R.string.reward_intro_title),
                            textAlign = TextAlign.Center, style = heading3, color = textNeutral,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            stringResource(id = R.string.reward_intro_description),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // A weighted spacer takes all remaining height. This pushes the buttons to
                        // the bottom and leaves the animation and text at the top of the padded
                        // area.
                        Spacer(modifier = Modifier.weight(1f))
                        PrimaryButton(
                            text = stringResource(id = R.string.go_to_reward_label),
                            onClick = onGoToRewards,
                            modifier = Modifier.fillMaxWidth(1f)
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // This button and the top bar's navigation icon both lead to onDone, so
                        // the caller gets the same event from either.
                        SecondaryButton(
                            text = stringResource(id = R.string.promo_done_button_text),
                            onClick = onDone,
                            color = white
                        )
                    }
                }
            }
        }

    }
}

/**
 * The preview passes no-op callbacks, so it only shows the layout, and taps do nothing.
 */
@Preview
@Composable
fun DranozaRewardsScreenPreview() {
    RewardsIntro({}, {})
}
