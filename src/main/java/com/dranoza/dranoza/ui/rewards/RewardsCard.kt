/*
 * Renders a rewards card that shows a shimmer placeholder while loading and, once loaded, a
 * branded card with the reward amount, a redeem button with an optional tooltip, and a progress
 * bar. The loaded card chains its animations through three flags held in RewardsCard. When the
 * amount's transition settles, the redeem button starts animating; when that finishes, the
 * progress bar's milestones become enabled; a milestone click then lets AnimatedRewardAmount roll
 * to the real amount. SpendRequiredTextView is a separate row that shows the spend text with an
 * optional clickable info icon.
 */
package com.dranoza.dranoza.ui.rewards

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.roundToIntRect
import androidx.compose.ui.unit.sp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgDisabled
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.display1
import com.dranoza.android.uicomponents.theme.green5
import com.dranoza.android.uicomponents.theme.green70
import com.dranoza.android.uicomponents.theme.green80
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.redeemgreen50
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.android.uicomponents.utils.ShimmerEffect
import com.dranoza.dranoza.R
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Auto-dismiss delay for the redeem tooltip, in milliseconds (10 seconds), counted from when the
 * tooltip first enters composition.
 */
private const val TOOLTIP_DISMISS_TIME = 10000L

/**
 * Shows the currency next to a number that can roll from a start value to amount. The roll is
 * gated on two things: the row must be laid out (isViewReady), and showTextAnimation must be true.
 * Until both hold, the start value stays on screen. onAnimationEnd fires whenever a content's
 * transition settles, so the caller can chain the next animation.
 */
@Composable
fun AnimatedRewardAmount(
    amount: Int,
    previousAmount: Int,
    currency: String,
    showTextAnimation: Boolean,
    showRewardProgressAnimation: Boolean,
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {}
) {
    // Not keyed on amount, so after the first layout it stays true for the life of this
    // composable. Later amount changes can roll without waiting for layout again.
    var isViewReady by remember { mutableStateOf(false) }
    // Animate from the previous amount only when it actually differs
    val startAmount = if (previousAmount != amount) previousAmount else 0
    // Keyed on amount, so a new amount resets the shown number to its start value. Example with
    // progress animation on: amount 15 and previous 10 starts at 10. Amount 15 and previous 15
    // starts at 0, because equal values fall back to zero. With progress animation off, 15 is
    // shown at once.
    var animatedAmount by remember(amount) {
        mutableIntStateOf(
            if (!showRewardProgressAnimation) amount else startAmount
        )
    }

    // Restarts when layout readiness, the amount or the reveal flag changes. It only writes when
    // all the conditions hold, so with showTextAnimation false the start value stays shown.
    LaunchedEffect(isViewReady, amount, showTextAnimation) {
        if (!isViewReady) return@LaunchedEffect

        if (showTextAnimation) {
            // Waits for the next frame before switching the target, so the start value has been
            // drawn before AnimatedContent sees the new state and animates between them.
            awaitFrame()
            animatedAmount = amount
        }
    }

    Row(
        modifier = modifier
            .onGloballyPositioned { layoutCoordinates ->
                if (layoutCoordinates.isAttached) {
                    // Only an attached layout counts as ready. The flag is only ever set to true
                    // here, never cleared.
                    isViewReady = true
                }
            },
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = currency,
            color = textInverse,
            fontSize = 42.sp,
            style = display1
        )

        // AnimatedContent animates only when animatedAmount changes. A new amount with no progress
        // animation starts equal to its target, so the text just swaps.
        AnimatedContent(
            targetState = animatedAmount,
            transitionSpec = {
                if (showRewardProgressAnimation) {
                    // The new number slides in from one full height below over 1200 ms, while the
                    // old one slides out upward over 900 ms. The outgoing value therefore clears
                    // before the incoming one finishes easing in.
                    slideInVertically(
                        animationSpec = tween(
                            durationMillis = 1200,
                            easing = LinearOutSlowInEasing
                        )
                    ) { height -> height } togetherWith slideOutVertically(
                        animationSpec = tween(
                            durationMillis = 900,
                            easing = LinearOutSlowInEasing
                        )
                    ) { height -> -height }
                } else {
                    // Without progress animation, the old and new numbers swap instantly with no
                    // motion.
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
        ) { targetState ->
            // Report once the transition for this amount has settled
            LaunchedEffect(transition) {
                // Each content, entering or leaving, runs its own effect, so onAnimationEnd can be
                // called more than once per change. At first composition the states already match,
                // so it fires right away.
                snapshotFlow { transition.currentState == transition.targetState }
                    .first { it }
                // The caller in this document only sets a flag to true here, so repeated calls
                // change nothing.
                onAnimationEnd()
            }

            Text(
                text = targetState.toString(),
                color = textInverse,
                fontSize = 42.sp,
                style = display1
            )
        }
    }
}

/**
 * Switches between the shimmer and the loaded card on state.isLoading. It owns the flags that
 * sequence the amount, redeem-button and milestone animations. Redeem clicks report the current
 * redeemEnabled value instead of being blocked. A shown tooltip is dismissed after
 * TOOLTIP_DISMISS_TIME or through its own onDismiss.
 */
@Composable
fun RewardsCard(
    modifier: Modifier,
    state: RewardsViewState,
    onProgressClick: () -> Unit,
    onRedeemClick: (Boolean) -> Unit,
    onTooltipDismiss: () -> Unit,
    showProgress: Boolean = true
) {
    // Becomes true on the first milestone click and tells AnimatedRewardAmount to roll to the real
    // amount. It is never reset here.
    var isRewardVisible by remember { mutableStateOf(false) }
    // Becomes true when the redeem button's animation finishes, and only then are milestones
    // clickable.
    var isRedeemReady by remember { mutableStateOf(false) }
    // Set by AnimatedRewardAmount's onAnimationEnd, and it starts the redeem button animation.
    var isRewardAnimationDone by remember { mutableStateOf(false) }

    // The flags above are remembered outside this AnimatedContent, so they keep their values when
    // the card switches between loading and loaded.
    AnimatedContent(
        targetState = state.isLoading
    ) { isLoading ->
        when {
            isLoading -> {
                // Uses the same height as the loaded card, so the switch does not change the
                // card's size.
                Box(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(state.cardHeight.dp)
                ) {
                    ShimmerEffect(
                        modifier = Modifier.matchParentSize(),
                        cornerRadius = 16.dp
                    )
                }
            }

            else -> {
                // state.cardHeight is read as dp, so the caller controls the card height for both
                // branches.
                Card(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(state.cardHeight.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = bgBrand
                    )
                ) {
                    Column(modifier = Modifier) {
                        Row(verticalAlignment = Alignment.Top) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = stringResource(R.string.my_rewards_label),
                                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                                    color = textInverse,
                                    style = heading4
                                )

                                // Both amounts pass through toInt() before being compared, so the
                                // comparison and roll work on whole numbers.
                                AnimatedRewardAmount(
                                    amount = state.reward.rewardAvailable.toInt(),
                                    previousAmount = state.reward.previousRewardAvailable.toInt(),
                                    currency = state.reward.rewardCurrency,
                                    showTextAnimation = isRewardVisible,
                                    showRewardProgressAnimation = state.reward.showRewardProgressAnimation,
                                    modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                                    onAnimationEnd = {
                                        isRewardAnimationDone = true
                                    }
                                )
                            }

                            // The button below is always passed enabled = true. A disabled reward
                            // only changes its colors and the Boolean reported to onRedeemClick.
                            val redeemEnabled = state.reward.redeemEnabled
                            val redeemTextColor =
                                if (redeemEnabled) textBrand
                                else textNeutralWeak
                            val redeemBgColor =
                                if (redeemEnabled) bgNeutral
                                else bgDisabled

                            // The button's bounds in window pixels, rounded to whole pixels. It
                            // stays null until the first layout, so the tooltip cannot appear
                            // before its anchor is known.
                            var redeemBounds by remember { mutableStateOf<IntRect?>(null) }

                            Box {
                                RedeemAnimatedButton(
                                    modifier = Modifier
                                        .padding(end = 16.dp, top = 16.dp)
                                        .onGloballyPositioned { coordinates ->
                                            redeemBounds =
                                                coordinates.boundsInWindow().roundToIntRect()
                                        },
                                    text = stringResource(com.zc.android.R.string.redeem_item_button_label),
                                    enabled = true,
                                    containerColor = redeemBgColor,
                                    contentColor = redeemTextColor,
                                    isAnimating = isRewardAnimationDone,
                                    onClick = {
                                        onRedeemClick(redeemEnabled)
                                    },
                                    onRedeemButtonAnimationFinished = {
                                        isRedeemReady = true
                                    }
                                )

                                // Each layout pass updates redeemBounds, so the tooltip follows
                                // the button if it moves.
                                redeemBounds?.let {
                                    if (state.showRedeemTooltip) {
                                        // Keyed on Unit, so the timer starts once when the tooltip
                                        // enters composition. It is cancelled if the tooltip
                                        // leaves composition, and starts over if showRedeemTooltip
                                        // turns true again.
                                        LaunchedEffect(Unit) {
                                            delay(TOOLTIP_DISMISS_TIME)
                                            onTooltipDismiss()
                                        }
                                        // Tooltip anchored to the redeem button
                                        RedeemTooltipPopup(
                                            modifier = Modifier.padding(start = 40.dp, end = 32.dp),
                                            rect = it,
                                            body = state.reward.redeemTooltipDescription,
                                            onDismiss = onTooltipDismiss
                                        )
                                    }
                                }
                            }
                        }

                        // showProgress is passed as isSpendRequired. Milestone clicks reveal the
                        // amount, but only after the redeem animation has finished.
                        RewardsProgressBar(
                            state = state,
                            onClick = onProgressClick,
                            isSpendRequired = showProgress,
                            onMilestoneClick = {
                                isRewardVisible = true
                            },
                            isMilestoneEnabled = isRedeemReady
                        )
                    }
                }
            }
        }
    }
}

/**
 * Loaded card with redeem enabled and the spend text shown. Whether the amount rolls depends on
 * RewardsState's default for showRewardProgressAnimation.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCardInfoAvailablePreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardCurrency = "$5",
                spendRequiredText = "Spend $117 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $117 for your next $5",
                progress = 0.46f,
                redeemEnabled = true,
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Same data as the previous preview, but with showProgress false, which reaches RewardsProgressBar
 * as isSpendRequired = false.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCardInfoNotAvailablePreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardCurrency = "$5",
                spendRequiredText = "Spend $117 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $117 for your next $5",
                progress = 0.46f,
                redeemEnabled = true,
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = false
    )
}

/**
 * isLoading is true, so only the shimmer at cardHeight is drawn and none of the reward values
 * appear.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCardLoadingPreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = true,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardCurrency = "$5",
                spendRequiredText = "Spend $125 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $125 for your next $5",
                progress = 0.40f,
                redeemEnabled = true,
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Zero reward with redeemEnabled false. The button uses the disabled colors but still takes
 * clicks, reporting false.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCardNoRewardPreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 0,
                rewardCurrency = "$0",
                spendRequiredText = "Spend $250 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $250 for your next $5",
                progress = 0f,
                redeemEnabled = false
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Fifteen available with progress at 0.9.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCard_15_RewardsPreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 15,
                rewardCurrency = "$15",
                spendRequiredText = "Spend $10 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $10 for your next $5",
                progress = 0.9f,
                redeemEnabled = true
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Twenty available with no progress.
 */
@SuppressLint("UnrememberedMutableState")
@Preview
@Composable
fun RewardsCard_20_RewardsPreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 20,
                rewardCurrency = "$20",
                spendRequiredText = "Spend $250 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "Spend $250 for your next $5",
                progress = 0f,
                redeemEnabled = true
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Adds a milestone progress state with milestones every 50 up to 250. Its arguments are
 * positional, so their meaning follows the MilestoneProgressViewState constructor order.
 */
@Preview
@Composable
fun RewardsCard_phase2_20_RewardsPreview() {
    RewardsCard(
        modifier = Modifier,
        state = RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 20,
                rewardCurrency = "$20",
                spendRequiredText = "Spend $250 for your next $5",
                rewardAvailableText = "",
                redeemTooltipDescription = "",
                progress = 0f,
                redeemEnabled = true,
                milestoneProgressViewState = MilestoneProgressViewState(
                    70f,
                    250,
                    listOf(
                        RewardProgressMilestone(50, "$50"),
                        RewardProgressMilestone(100, "$100"),
                        RewardProgressMilestone(150, "$150"),
                        RewardProgressMilestone(200, "$200"),
                        RewardProgressMilestone(250, "$250")
                    ),
                    green80,
                    green5,
                    redeemgreen50,
                    green70,
                    green80,
                    iconInverse,
                    false,
                    true,
                    false
                )
            )
        ),
        onProgressClick = { },
        onRedeemClick = { },
        onTooltipDismiss = { },
        showProgress = true
    )
}

/**
 * Shows the spend-required text with an optional info icon. The given modifier is applied to both
 * the text and the icon, while the row itself always uses 16 dp horizontal padding.
 */
@Composable
fun SpendRequiredTextView(
    modifier: Modifier,
    state: RewardsViewState,
    onInfoClick: () -> Unit,
    showInfoIcon: Boolean = true
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.reward.spendRequiredText,
            modifier = modifier,
            color = textInverse,
            style = body2
        )

        if (showInfoIcon) {
            // The 2 dp spacer plus the icon's own 3 dp start padding puts 5 dp between the text
            // and the icon.
            Spacer(modifier = Modifier.width(2.dp))
            // contentDescription is null, so accessibility services get no label for this
            // clickable icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_info_white_outline),
                contentDescription = null,
                modifier = modifier
                    .padding(start = 3.dp)
                    .clickable {
                        onInfoClick()
                    },
                tint = iconInverse
            )
        }
    }
}
