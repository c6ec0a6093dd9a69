/*
 * Shows a full-screen challenge-completed view built from a nullable view state, and draws nothing
 * while that state is null. A top bar with only a close icon sits above a scrollable body: a card
 * with a looping Lottie animation, a fixed title, then the state's subtitle and description. The
 * buttons are pinned below the body, and showDoneButton picks between two button sets. Each button
 * calls back through onClose or onDone. The screen holds no state of its own. The Scaffold and the
 * body Box are both marked with FullStory's fsUnmask.
 */
package com.dranoza.dranoza.ui.rewards.challenge

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.rewards.ChallengeCompletedViewState

/**
 * The bar has an empty title and a single close icon. It uses the bgNeutral background and zero
 * elevation, which are the same colour and flat edge as the body Box, so bar and body read as one
 * surface.
 */
@Composable
fun CompletedAppBar(onClose: () -> Unit) {
    TopAppBar(
        title = { },
        navigationIcon = {
            IconButton(onClick = onClose) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        backgroundColor = bgNeutral,
        elevation = 0.dp
    )
}

/**
 * The caller owns all state and navigation. viewState supplies the content, onClose is used by
 * every close path, and onDone is only reachable when showDoneButton is true. Because onDone
 * defaults to null and is invoked with ?., a caller that shows the Done button without passing
 * onDone gets a primary button whose tap does nothing.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun CompletedChallengeScreen(
    showDoneButton: Boolean,
    viewState: State<ChallengeCompletedViewState?>,
    onClose: () -> Unit,
    onDone: (() -> Unit)? = null
) {
    // Reading viewState.value here subscribes this composable to the State, so it recomposes when
    // the state changes. While the value is null, nothing is emitted at all, not even the top bar.
    viewState.value?.let {
        DranozaTheme {
            // The content lambda applies paddingValues to the body Box, so the body starts below
            // the top bar instead of under it.
            Scaffold(
                modifier = Modifier.fsUnmask(),
                topBar = { CompletedAppBar(onClose = onClose) },
                content = { paddingValues ->
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .background(color = bgNeutral, shape = RectangleShape)
                        .navigationBarsPadding()
                        .padding(paddingValues)
                        .fsUnmask()) {
                        // SpaceBetween combined with the weighted inner column means the inner
                        // column takes all leftover height. That keeps the buttons at the bottom
                        // edge, above the 16dp bottom padding.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // weight(1f) gives this column a bounded height, so a long description
                            // scrolls here instead of pushing the buttons off screen. The top
                            // padding comes before verticalScroll, so the 24dp gap stays fixed and
                            // does not scroll away with the content.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth(1f)
                                    .padding(top = 24.dp)
                                    .verticalScroll(
                                        rememberScrollState()
                                    ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The bottom padding comes after height, so it is carved out of
                                // the 250dp. The visible card is 226dp with a 24dp gap below it.
                                // The inner Box pads another 48dp on every side, which leaves
                                // about 130dp of height for the animation.
                                Card(modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(250.dp)
                                    .padding(bottom = 24.dp),
                                    shape = RoundedCornerShape(8.dp),
                                    backgroundColor = it.backgroundColor,
                                    content = {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(48.dp)
                                                .background(
                                                    color = it.backgroundColor,
                                                    shape = RectangleShape
                                                ),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // Falls back to the bundled trophy animation when no URL is given
                                            val compositionResult = rememberLottieComposition(
                                                it.lottieUrl?.let { url -> LottieCompositionSpec.Url(url) } ?: LottieCompositionSpec.RawRes(R.raw.trophy)
                                            )
                                            // Loops endlessly. With a URL spec, the composition
                                            // stays null until the download finishes, and until
                                            // then LottieAnimation draws nothing inside the
                                            // coloured card.
                                            val progress by animateLottieCompositionAsState(
                                                compositionResult.value,
                                                iterations = LottieConstants.IterateForever
                                            )
                                            // Progress is passed as a lambda, so the per-frame
                                            // state read happens inside LottieAnimation and this
                                            // Box is not recomposed on every animation frame.
                                            LottieAnimation(
                                                composition = compositionResult.value,
                                                progress = { progress },
                                                modifier = Modifier
                                                    .fillMaxWidth(1f)
                                                    .wrapContentHeight()
                                                    .align(Alignment.Center)
                                            )
                                        }
                                    })

                                // The title text comes from a fixed resource, not from the view
                                // state. It has no textAlign, so it stays start-aligned like its
                                // column, while the subtitle and description below it are centred.
                                Text(
                                    text = stringResource(R.string.challenge_complete_title),
                                    modifier = Modifier.fillMaxWidth(1f),
                                    style = heading3
                                )
                                // The subtitle and description are filled in from the view state.
                                // Their extra top and bottom padding sets the spacing between the
                                // three text blocks.
                                Text(
                                    text = it.subTitle,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(top = 12.dp, bottom = 24.dp),
                                    style = body2
                                )
                                Text(
                                    text = it.description,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(bottom = 24.dp),
                                    style = body2
                                )
                            }
                            // When showDoneButton is true, the screen shows two buttons: the
                            // primary one forwards to onDone and the secondary one closes.
                            // Otherwise a single "got it" primary button closes.
                            if (showDoneButton) {
                                PrimaryButton(
                                    text = stringResource(R.string.challenge_complete_button_label),
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(bottom = 12.dp),
                                    onClick = { onDone?.invoke() }
                                )
                                // This button has no bottom padding because it is the last
                                // element. The Column's 16dp bottom padding separates it from the
                                // navigation bar.
                                SecondaryButton(
                                    text = stringResource(R.string.challenge_complete_done_button_label),
                                    modifier = Modifier.fillMaxWidth(1f),
                                    onClick = onClose
                                )
                            } else {
                                // The 12dp bottom padding from the two-button layout is kept even
                                // though this button stands alone, so it sits slightly higher than
                                // the secondary button does in the other branch.
                                PrimaryButton(
                                    text = stringResource(R.string.got_it),
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .padding(bottom = 12.dp),
                                    onClick = onClose
                                )
                            }
                        }
                    }
                }
            )
        }
    }
}
