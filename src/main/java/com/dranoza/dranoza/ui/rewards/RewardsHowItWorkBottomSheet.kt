/*
 * Shows a modal "how rewards work" sheet that slides up from the bottom over a dimmed backdrop and
 * fills its text from a RewardsHowItWorksViewState plus string resources. Two flags control its
 * lifetime: bottomSheetVisible drives the slide animation, and showContent removes the whole
 * overlay. A backdrop tap, the close icon and the "Got it" button all close it the same way, by
 * setting bottomSheetVisible to false. A keyed effect then waits for the exit animation, drops the
 * overlay and notifies the caller through onCloseListener. Tapping the policy link passes the
 * state's URL to onLinkClick rather than opening it here.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.BulletLabelledItem
import com.dranoza.android.uicomponents.ImageLabelledItem
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.semitransparent
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.white
import androidx.activity.compose.BackHandler
import com.dranoza.dranoza.R
import kotlinx.coroutines.delay

/**
 * Callers keep this composable in their tree and react to onCloseListener; the sheet hides itself
 * after that callback, but it never shows itself again.
 */
@Composable
fun RewardHowItWorkBottomSheet(
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit,
    onCloseListener: () -> Unit,
    state: RewardsHowItWorksViewState
) {

    // Starts false so the first frame has the sheet hidden, and the mount effect then flips it to
    // true. That change is what makes AnimatedVisibility play the slide-in; starting at true would
    // show the sheet with no entry animation.
    var bottomSheetVisible by remember { mutableStateOf(false) }
    // Keeps the overlay composed while the exit animation runs. Once it is false, nothing sets it
    // back to true, so the backdrop and sheet stay gone for the life of this composition.
    var showContent by remember { mutableStateOf(true)  }

    LaunchedEffect(Unit) {
        bottomSheetVisible = true // Launched effect will be triggered on mount
    }

    // This effect restarts whenever the key changes. On the first composition the key is false, so
    // it starts the 300 ms wait, but the mount effect sets the key to true and that restart
    // cancels the wait before it can close anything.
    LaunchedEffect(bottomSheetVisible) {
        if (!bottomSheetVisible) {
            // Matches the 300 ms exit tween so the sheet finishes sliding out before the overlay
            // is removed.
            delay(300)
            showContent = false
            // Extra close taps during the wait set the flag to the false it already holds, which
            // does not restart the effect, so this runs once per close.
            onCloseListener.invoke()
        }
    }


    if (showContent) {
        // BoxWithConstraints supplies the available height in pixels. For example, a maxHeight of
        // 2000 px at density 2.5 gives 1000 px, which is 400 dp of sheet height.
        BoxWithConstraints(
            modifier = modifier
                .fillMaxSize()
                .background(semitransparent, shape = RectangleShape)
        ) {
            // Sheet takes half of the available height
            val modalHeight = with(LocalDensity.current) { (constraints.maxHeight * 0.5).toInt().toDp() }
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // This is a full-size transparent tap target declared before the sheet, so it sits
                // beneath it. Taps that land outside the sheet reach it and start the close.
                Box(
                    modifier = Modifier.fillMaxSize().clickable { bottomSheetVisible = false }
                )

                // Offsets of { it } move the sheet by its own full height, so it enters from just
                // below the bottom edge and exits the same way. The entry takes 500 ms and the
                // exit takes 300 ms.
                AnimatedVisibility(
                    visible = bottomSheetVisible,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(modalHeight),
                    enter = slideInVertically(initialOffsetY = { it }, animationSpec = tween(500)),
                    exit = slideOutVertically(targetOffsetY = { it }, animationSpec = tween(300))
                ) {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                        colors = CardDefaults.cardColors(containerColor = white),
                        elevation = CardDefaults.cardElevation()
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize()

                        ) {
                            // The title takes weight(1f), so the close button is pushed to the
                            // trailing edge, and long titles wrap instead of overlapping it.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp)
                                    .background(white, shape = RectangleShape),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = stringResource(id = R.string.reward_bottomsheet_title),
                                    modifier = Modifier
                                        .weight(1f).padding(end = 16.dp),
                                    color = textNeutral,
                                    fontSize = 20.sp,
                                    textAlign = TextAlign.Left,
                                    style = heading3
                                )
                                IconButton(
                                    onClick = {
                                        bottomSheetVisible = false
                                    },
                                    modifier = Modifier.padding(end = 16.dp),
                                    content = {
                                        Icon(
                                            Icons.Default.Close,
                                            contentDescription = null
                                        )
                                    }
                                )
                            }
                            // weight(1f) gives this scrolling column whatever height is left
                            // between the header and the button box, so long content scrolls and
                            // the "Got it" button stays in view.
                            Column (
                                modifier = Modifier
                                    .verticalScroll(rememberScrollState())
                                    .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 2.dp)
                                    .weight(1f)
                            ){
                                val roundedCornerShape = RoundedCornerShape(8.dp)
                                // The clip rounds the rectangular background, and the border uses
                                // the same 8 dp shape so its outline follows the clipped corners.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clip(roundedCornerShape)
                                        .background(bgNeutralMedium, shape = RectangleShape)
                                        .border(
                                            width = 1.dp,
                                            color = colorBgDisabled,
                                            shape = roundedCornerShape
                                        ),
                                    contentAlignment = Alignment.TopStart
                                ){
                                    Column(
                                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                                    ) {

                                        // The first row's label comes from the state, while the
                                        // second row's label is a fixed string resource.
                                        ImageLabelledItem(
                                                label = state.earnText,
                                                iconRes = R.drawable.ic_directions_car
                                            )
                                        ImageLabelledItem(
                                            label = stringResource(id = R.string.reward_earn_bonus_title),
                                            iconRes = R.drawable.ic_mountain_flag
                                        )
                                    }

                                }
                                // The four bullet sections always appear in this order. Each one
                                // takes its title and bullet list from the matching pair of state
                                // fields.
                                BulletLabelledItem(label = state.howToEarnTitle, bullets = state.howToEarnBullets)
                                BulletLabelledItem(label = state.redeemTitle, bullets = state.redeemBullets)
                                BulletLabelledItem(label = state.expirationTitle, bullets = state.expirationBullets)
                                BulletLabelledItem(label = state.challengesTitle, bullets = state.challengesBullets)
                                Spacer(modifier = Modifier.height(16.dp))
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 16.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The localized link text is used both as the visible text and
                                    // as the annotation tag.
                                    val termsAndConditionsText =
                                        stringResource(id = R.string.view_policy_link_text)
                                    // The whole appended string sits under one style and one
                                    // annotation, so every character of the link is underlined,
                                    // bold and carries the URL.
                                    val annotatedString = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = textNeutral,
                                                fontWeight = FontWeight.Bold,
                                                textDecoration = TextDecoration.Underline
                                            )
                                        ) {
                                            pushStringAnnotation(
                                                tag = termsAndConditionsText,
                                                annotation = state.rewardPolicyUrl
                                            )
                                            append(termsAndConditionsText)
                                        }
                                    }
                                    // onClick receives the character offset that was tapped.
                                    // getStringAnnotations(offset, offset) returns the annotations
                                    // that cover that offset regardless of tag, and firstOrNull
                                    // skips taps that match none.
                                    ClickableText(
                                        text = annotatedString,
                                        onClick = { offset ->
                                            annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                                                ?.let {
                                                    // item holds the annotation value, which is
                                                    // state.rewardPolicyUrl.
                                                    onLinkClick(it.item)
                                                }
                                        }
                                    )
                                }
                            }

                            // This box sits outside the scrolling column, so the button is fixed
                            // at the bottom of the card. Pressing it closes the sheet the same way
                            // the close icon does.
                            Box (
                                contentAlignment = Alignment.TopStart
                            ) {
                                PrimaryButton(
                                    text = stringResource(id = R.string.got_it),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 16.dp)
                                        .align(Alignment.BottomCenter),
                                    onClick = { bottomSheetVisible = false }
                                )
                            }
                        }

                    }

                }
            }
        }
    }
    BackHandler(enabled = false) {
        bottomSheetVisible = false
    }
}

@Preview(showBackground = true)
@Composable
fun RewardHowItWorkBottomSheetBottomSheetViewPreview() {
    // The bullet lists have different lengths (3, 5, 2 and 3 items), so the preview shows sections
    // of varied height. That makes the scrolling area easy to check.
    val state = RewardsHowItWorksViewState(
        earnText = "Earn text",
        howToEarnTitle = "howToEarnTitle",
        howToEarnBullets = listOf("earn1", "earn2", "earn3"),
        redeemTitle = "redeem title",
        redeemBullets = listOf("redeem1", "redeem2", "redeem3", "redeem4", "redeem5"),
        expirationTitle = "expirationTitle",
        expirationBullets = listOf("expire1", "expire2"),
        challengesTitle = "Challenges",
        challengesBullets = listOf("challenge 1", "challenge 2", "challenge 3")
    )
    // No-op callbacks are passed, so the close and link actions do nothing in the preview.
    RewardHowItWorkBottomSheet(
        onLinkClick = {},
        onCloseListener = {},
        state = state
    )
}
