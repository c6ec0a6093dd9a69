/*
 * Shows a reward-redemption sheet over a dimmed full-screen backdrop, sliding it up from the
 * bottom after the composable first enters composition. RedeemRewardBottomSheet owns the sheet's
 * visibility flag and reports page start and stop through onStartStopPage.
 * RedeemRewardBottomSheetContent lays out the title row, the description with its policy link, and
 * the two buttons. Every user action leaves through a callback, and while state.isLoading is true
 * the close icon, the redeem button and the cancel button all ignore taps. Two previews render the
 * idle and loading states.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.extensions.clickableWithoutRipple
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.DranozaLinkedText

/**
 * Reports onStartStopPage(true) after the first composition and onStartStopPage(false) when the
 * sheet leaves composition, so each start report is paired with one stop report.
 */
@Composable
fun RedeemRewardBottomSheet(
    state: RedeemBottomSheetViewState,
    onRedeem: () -> Unit,
    onDismiss: () -> Unit,
    onStartStopPage: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    visible: Boolean = false
) {
    // Seeded from `visible`, so previews that pass true show the sheet in the first frame with no
    // slide; with the default false, the LaunchedEffect below flips it and the sheet animates in.
    // Because it is remembered, later changes to the `visible` argument are not picked up.
    var bottomSheetVisible by remember { mutableStateOf(visible) }

    // Keyed on Unit, so this runs once each time the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        onStartStopPage(true)
        bottomSheetVisible = true
    }

    // Keyed on Unit like the effect above, so onDispose runs only when the sheet is removed from
    // composition.
    DisposableEffect(Unit) {
        onDispose {
            onStartStopPage(false)
        }
    }

    // Shared by AnimatedVisibility and the Card, so both take the full width but only the height
    // their content needs.
    val bottomSheetModifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .fsUnmask()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorBackgroundTransparent.copy(alpha = 0.3f),
                shape = RectangleShape
            )
            .fsUnmask()
            // Consumes clicks on the dimmed backdrop without any action
            .clickable {
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The enter offset equals the sheet's full height, and the Box aligns it BottomCenter, so
        // it starts just below the bottom edge and slides up over 500 ms.
        AnimatedVisibility(
            visible = bottomSheetVisible,
            modifier = bottomSheetModifier,
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }, animationSpec = tween(500)),
            content = {
                RedeemRewardBottomSheetContent(bottomSheetModifier, state, onRedeem, onDismiss, onLinkClick)
            }
        )
    }
}

/**
 * Reuses the caller's modifier instead of building its own, so the card sizes the same as its
 * animated container.
 */
@Composable
fun RedeemRewardBottomSheetContent(
    bottomSheetModifier: Modifier,
    state: RedeemBottomSheetViewState,
    onRedeem: () -> Unit,
    onDismiss: () -> Unit,
    onLinkClick: (String) -> Unit
) {
    Card(
        modifier = bottomSheetModifier,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // weight(1f) gives the title all width left after the icon, so a long title wraps
                // instead of pushing the close icon out of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = state.title,
                    style = heading3,
                    textAlign = TextAlign.Start,
                )
                // The close icon has no ripple and no content description, and it skips onDismiss
                // while state.isLoading is true, matching the cancel button.
                Box(
                    modifier = Modifier.clickableWithoutRipple(
                        onClick = {
                            if (!state.isLoading) {
                                onDismiss()
                            }
                        }
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_directions_close),
                        contentDescription = null,
                        tint = iconNeutralMedium
                    )
                }
            }
            // Sits between the title row and the buttons and carries the policy link.
            RedeemRewardBottomSheetDescription(state, onLinkClick)
            // The button stays enabled (PrimaryButton has no loading argument; `isLoading` only
            // emphasizes its label), so the click handler checks `isLoading` itself.
            PrimaryButton(state.buttonText, modifier =
            Modifier
                .padding(bottom = 12.dp)
            ,
                state.isLoading,
                true, false) {
                // A tap made during loading is dropped, not queued; onRedeem fires only for taps
                // made once isLoading is false again.
                if (!state.isLoading) {
                    onRedeem()
                }
            }
            // Calls the same onDismiss as the close icon, behind the same loading guard.
            SecondaryButton(stringResource(R.string.cancel)) {
                if (!state.isLoading) {
                    onDismiss()
                }
            }
        }
    }
}

@Composable
fun RedeemRewardBottomSheetDescription(
    state: RedeemBottomSheetViewState,
    onLinkClick: (String) -> Unit
) {
    // The link text and URL come from string resources, so every reward shows the same policy
    // link; onLinkClick is handed straight through to DranozaLinkedText.
    DranozaLinkedText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        text = state.description,
        linkText = stringResource(R.string.view_policy_link_text),
        url = stringResource(R.string.reward_policy_url),
        style = body2,
        onClick = onLinkClick
    )
}

@Preview
@Composable
fun RedeemRewardBottomSheetPreview() {
    // Idle preview with isLoading left at its default; visible = true makes the sheet appear in
    // the first frame.
    val state = RedeemBottomSheetViewState(title = "Redeem your \$10 reward",
        description = "You’re about to redeem a reward! Once redeemed, the reward will expire in 30 days. Rewards cannot be combined or exceed \$75. ",
        buttonText = stringResource(R.string.redeem_reward_button_title))
    RedeemRewardBottomSheet(state = state, onRedeem = { }, onDismiss = {}, onStartStopPage = {}, onLinkClick = {}, visible = true)
}

@Preview
@Composable
fun RedeemRewardBottomSheetLoadingPreview() {
    // Same content with isLoading = true, so the button label is emphasized and the close icon,
    // redeem and cancel all ignore taps.
    val state = RedeemBottomSheetViewState(title = "Redeem your \$10 reward",
        description = "You’re about to redeem a reward! Once redeemed, the reward will expire in 30 days. Rewards cannot be combined or exceed \$75. ",
        buttonText = stringResource(R.string.redeem_reward_button_title),
        isLoading = true)
    RedeemRewardBottomSheet(state = state, onRedeem = { }, onDismiss = {}, onStartStopPage = {}, onLinkClick = {}, visible = true)
}
