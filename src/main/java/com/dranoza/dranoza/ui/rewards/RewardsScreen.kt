/*
 * Builds the Compose UI for the rewards screen from one RewardsViewState snapshot. RewardsScreen
 * reads that snapshot, and an error either replaces the scrolling content with a retry placeholder
 * and a terms link, or the normal layout of banners, reward card, carousel and challenge section
 * is shown. Bottom sheets and the challenge-details overlay sit in the same outer Box after the
 * Scaffold, so they are laid over the page, and each depends only on its own flags and nullable
 * sub-states. Every user action goes up through a callback parameter, and the previews build fixed
 * states to show the error, loading, normal and expiring-banner layouts.
 */
package com.dranoza.dranoza.ui.rewards

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.DranozaPlaceHolder
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgDisabled
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.bgWarningWeak
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading1
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.dranoza.ui.rewards.challenge.ChallengeDetailBottomSheet
import com.dranoza.dranoza.ui.shared.DranozaLinkedText

/**
 * Picks one of three challenge layouts: skeleton while loading, a dashed empty holder when the
 * list is empty, and the card list otherwise.
 */
@Composable
fun ChallengeBox(
    state: RewardsViewState,
    onChallengeClick: (ChallengeViewState) -> Unit,
) {
    // Only isLoading is the animation key, so a crossfade runs when loading starts or ends.
    // Switching between the empty holder and the list while not loading changes the content
    // without a transition.
    AnimatedContent(
        targetState = state.isLoading,
    ) { targetStat ->
        when {
            // targetStat is the isLoading value of the content being drawn, so an outgoing loading
            // frame still shows the skeleton during the transition.
            targetStat -> {
                // Render skeleton screens
                ChallengeSkeletonItem()
            }
            // The empty case is checked only after loading is ruled out, so an empty list while
            // loading still shows the skeleton.
            state.challengeViewStateList.isEmpty() -> {
                ChallengeEmptyHolder()
            }
            else -> {
                // Render content
                ChallengeCardList(state.challengeViewStateList, onChallengeClick)
            }
        }
    }
}

/**
 * Placeholder for an empty challenge list: a fixed-height box with a dashed rounded outline around
 * an image and a label.
 */
@Composable
fun ChallengeEmptyHolder() {
    // Because padding comes before drawBehind, the outline is drawn in the padded area. With 208dp
    // height and 16dp padding on each side, that area is 208 - 32 = 176dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(208.dp)
            .padding(16.dp)
            .drawBehind {
                // Converted to pixels inside the draw scope so the dash length and corner radius
                // follow the screen density. At a density of 2.0 this is 16px.
                val size8dp = 8.dp.toPx()
                // Equal on and off intervals give 8dp dashes separated by 8dp gaps, with the
                // pattern starting at phase 0.
                val pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(size8dp, size8dp), 0f
                )
                // Draws only the outline using Stroke, 2dp wide, with 8dp corners. Stroke makes
                // the shape an outline rather than a filled rectangle.
                drawRoundRect(
                    color = bgDisabled,
                    cornerRadius = CornerRadius(size8dp, size8dp),
                    style = Stroke(width = 2.dp.toPx(), pathEffect = pathEffect)
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Fills the padded area with the neutral background and keeps the image and label together
        // near the top, 32dp down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(bgNeutral, shape = RectangleShape)
                .padding(top = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // The image has a null content description, so accessibility services skip it and the
            // label below carries the meaning.
            Image(painter = painterResource(id = R.drawable.ic_rewards_empty_challenges), null)
            Text(
                text = stringResource(id = R.string.challenges_holder_label),
                modifier = Modifier.padding(top = 16.dp),
                color = textNeutralWeak,
                style = body2
            )
        }
    }
}

/**
 * Loading skeleton for the challenge section: a full-width white card with a 1dp neutral border
 * and 8dp corners. The card content block is empty, so its height comes from the card itself.
 */
@Composable
fun ChallengeSkeletonItem() {
    // The border is applied after the 16dp padding, so it outlines the card inside the margin and
    // not the outer bounds.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp)
            .border(
                BorderStroke(1.dp, borderNeutral),
                shape = RoundedCornerShape(8.dp)
            ),
        colors = CardDefaults.cardColors(containerColor = white)
    ) {
    }
}

/**
 * Top bar with an empty title whose only action is a history link, shown when
 * isHistoryButtonVisible is true.
 */
@Composable
fun RewardsAppBar(
    onHistoryClick: () -> Unit,
    isHistoryButtonVisible: Boolean
) {
    // Zero elevation removes the shadow, so the bar blends with the surface-colored content below
    // it.
    TopAppBar(
        title = {},
        actions = {
            if (isHistoryButtonVisible) {
                // actions is a RowScope, which allows align(CenterVertically). The click handler
                // gives no ripple feedback, so the text acts as a plain link.
                Text(
                    text = stringResource(id = R.string.rewards_history_label),
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 16.dp)
                        .clickableWithoutRipple(onHistoryClick),
                    color = textBrand,
                    style = label2
                )
            }
        },
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 0.dp
    )
}

/**
 * Main rewards screen. It takes observable state plus one callback for each user action and
 * composes the page, sheets and overlay from the current value.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "CoroutineCreationDuringComposition")
fun RewardsScreen(
    state: State<RewardsViewState>,
    onHistoryClick: () -> Unit,
    onShowMoreClick: () -> Unit,
    onTermsClick: (String) -> Unit,
    onToggleClick: (Boolean) -> Unit,
    onRedeemClick: () -> Unit,
    onDismissClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onCloseClick: () -> Unit,
    onSaveClick: (Boolean) -> Unit,
    onSelectClick: () -> Unit,
    onRetryClick: () -> Unit,
    onChallengeClick: (ChallengeViewState) -> Unit,
    onChallengeDetailDismiss: () -> Unit,
    onChallengeDetailClick: (String) -> Unit,
    onRewardClick: (String) -> Unit,
) {
    // Reading value here subscribes this composable to the State, so any new RewardsViewState
    // recomposes the whole screen from one snapshot.
    val viewState = state.value

    DranozaTheme {
        // fsUnmask is applied to this outer Box and again to the Surface inside the Scaffold.
        Box(modifier = Modifier.fsUnmask()) {
            // The history button's visibility comes from the view state, so it can change on every
            // recomposition.
            Scaffold(
                topBar = { RewardsAppBar(onHistoryClick, viewState.isHistoryButtonVisible) }
            ) {
                Surface(
                    modifier = Modifier.fsUnmask(),
                    color = MaterialTheme.colors.surface
                ) {
                    // Created before the error branch and remembered across recompositions, so the
                    // scroll position is kept while the state updates.
                    val scrollState = rememberScrollState()
                    // Holds the title row, then either the error content or the scrolling body.
                    Column(modifier = Modifier.fillMaxSize()) {
                        Row(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.rewards_title),
                                modifier = Modifier.padding(end = 16.dp),
                                style = heading1
                            )
                        }

                        // On error only the placeholder and the terms link are shown
                        viewState.errorState?.let { errorState ->
                            DranozaPlaceHolder(
                                errorState.title,
                                errorState.message,
                                stringResource(id = R.string.try_again),
                                drawableId = R.drawable.ic_technical_error,
                                onClick = onRetryClick
                            )
                            // Fills the space left below the placeholder and anchors the terms
                            // link to its bottom edge, with 24dp below it. Here the link uses the
                            // weak neutral color, unlike the link in the normal layout.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = 24.dp),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                DranozaLinkedText(
                                    Modifier.padding(start = 16.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                                    stringResource(id = R.string.rewards_terms_conditions),
                                    stringResource(id = R.string.rewards_terms_conditions_label),
                                    viewState.rewardPolicyUrl,
                                    color = textNeutralWeak,
                                    onClick = onTermsClick
                                )
                            }
                            // Returns from the Surface content lambda, so the scrolling Column
                            // below is not composed while errorState is non-null. The sheets and
                            // overlay further down are outside the Surface and are still
                            // evaluated.
                            return@Surface
                        }

                        // Only this inner Column scrolls. The title row above it stays fixed, and
                        // fillMaxHeight lets the body use the rest of the height.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .verticalScroll(scrollState)
                        ) {
                            // The expiring-rewards banner shows whenever its data is present,
                            // including during loading. Its bottom padding is 8dp, so together
                            // with the card's 16dp it spaces the card below it.
                            if (viewState.rewardExpiringBannerData != null) {
                                Banner(
                                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                                    viewState.rewardExpiringBannerData
                                )
                            }

                            // The reward card gets the whole view state, plus the show-more,
                            // toggle and redeem callbacks and the how-it-works flag. The show-more
                            // lambda wraps its callback rather than passing it directly.
                            RewardsCard(
                                Modifier.padding(16.dp),
                                viewState,
                                { onShowMoreClick() },
                                onToggleClick,
                                onRedeemClick,
                                viewState.enableHowItWorks
                            )

                            // Unlike the expiring banner, the next-reward banner is also held back
                            // while loading.
                            if (!viewState.isLoading && viewState.nextRewardBannerData != null) {
                                Banner(
                                    Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                    viewState.nextRewardBannerData
                                )
                            }

                            // The carousel gets the loading flag so it can choose its own loading
                            // layout, and it reports taps with a String through onRewardClick.
                            RewardsCarouselView(viewState.rewardsViewStateList, viewState.isLoading, onRewardClick)

                            Text(
                                text = stringResource(id = R.string.challenge_label),
                                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                style = heading4
                            )

                            // wrapContentHeight sizes this Box to whichever challenge layout is
                            // showing, so the content below moves as that layout changes.
                            Box(modifier = Modifier.wrapContentHeight()) {
                                ChallengeBox(viewState, onChallengeClick)
                            }

                            // The normal-path terms link sits at the end of the scrolling content
                            // and uses the default text color.
                            DranozaLinkedText(
                                Modifier.padding(start = 16.dp, top = 24.dp, end = 24.dp, bottom = 24.dp),
                                stringResource(id = R.string.rewards_terms_conditions),
                                stringResource(id = R.string.rewards_terms_conditions_label),
                                viewState.rewardPolicyUrl,
                                onClick = onTermsClick
                            )
                        }
                    }
                }
            }

            // The welcome sheet needs both the flag and a non-null howItWorksViewState. If the
            // flag is set but the state is null, nothing is drawn. align comes from the outer
            // BoxScope and pins the sheet to the bottom.
            if (viewState.isWelcomeBottomSheetPresented) {
                viewState.howItWorksViewState?.let { howItWorksViewState ->
                    RewardHowItWorkBottomSheet(
                        Modifier.align(Alignment.BottomCenter),
                        { onLinkClick(it) },
                        { onDismissClick() },
                        howItWorksViewState
                    )
                }
            }

            // Same double condition as the welcome sheet: the redeem sheet shows only when its
            // flag is true and redeemViewState is not null.
            if (viewState.isRedeemBottomSheetPresented) {
                viewState.redeemViewState?.let { redeemViewState ->
                    RedeemRewardBottomSheet(
                        redeemViewState,
                        onCloseClick,
                        onSelectClick,
                        onSaveClick,
                        onLinkClick
                    )
                }
            }

            // The challenge detail sheet has no separate flag. It is shown exactly when its view
            // state is not null, so clearing that state hides it.
            viewState.challengeDetailViewState?.let { challengeDetailViewState ->
                ChallengeDetailBottomSheet(
                    challengeDetailViewState,
                    onChallengeDetailDismiss,
                    onChallengeDetailClick
                )
            }

            // Shown while isLoadingChallengeDetails is true. It appears with no enter animation
            // and fades out when the flag clears. fillMaxSize makes it span the whole outer Box,
            // above everything declared before it.
            AnimatedVisibility(
                visible = viewState.isLoadingChallengeDetails,
                modifier = Modifier.fillMaxSize(),
                enter = EnterTransition.None,
                exit = fadeOut()
            ) {
            }
        }
    }
}

/**
 * Preview of the error layout. Because errorState is set, only the placeholder and terms link
 * appear under the title.
 */
@Preview
@Composable
@SuppressLint("UnrememberedMutableState")
fun RewardsErrorPreview() {
    // mutableStateOf without remember is acceptable here, because the preview builds a fixed state
    // once and never changes it. The suppressed lint warning refers to this.
    val state = mutableStateOf(
        RewardsViewState(
            isLoading = false,
            reward = RewardsState.EMPTY_REWARD,
            errorState = ErrorState(
                title = stringResource(id = R.string.technical_issue_title),
                message = stringResource(id = R.string.technical_issue_message)
            )
        )
    )

    // Every callback is a no-op, since previews only render the layout.
    RewardsScreen(
        state = state,
        onHistoryClick = {},
        onShowMoreClick = {},
        onTermsClick = {},
        onToggleClick = {},
        onRedeemClick = {},
        onDismissClick = {},
        onLinkClick = {},
        onCloseClick = {},
        onSaveClick = {},
        onSelectClick = {},
        onRetryClick = {},
        onChallengeClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailClick = {},
        onRewardClick = {},
    )
}

/**
 * Preview of the loading layout: the skeleton challenge card is shown and the next-reward banner
 * is held back.
 */
@Preview(showBackground = true)
@Composable
@SuppressLint("UnrememberedMutableState")
fun RewardsScreenLoadingPreview() {
    // In Kotlin, "$5" and "$125" are literal text, because a dollar sign followed by a digit does
    // not start a string template.
    val state = mutableStateOf(
        RewardsViewState(
            isLoading = true,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardAvailableText = "$5",
                spendRequiredText = "Spend $125 for your next $5",
                redeemTooltipDescription = "",
                progress = 0.4f,
                redeemEnabled = true
            )
        )
    )

    RewardsScreen(
        state = state,
        onHistoryClick = {},
        onShowMoreClick = {},
        onTermsClick = {},
        onToggleClick = {},
        onRedeemClick = {},
        onDismissClick = {},
        onLinkClick = {},
        onCloseClick = {},
        onSaveClick = {},
        onSelectClick = {},
        onRetryClick = {},
        onChallengeClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailClick = {},
        onRewardClick = {},
    )
}

/**
 * Preview of the loaded layout. The challenge list is not set here, so whatever that list is by
 * default decides between the empty holder and the card list.
 */
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsScreenPreview() {
    val state = mutableStateOf(
        RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardAvailableText = "$5",
                spendRequiredText = "Spend $125 for your next $5",
                redeemTooltipDescription = "",
                progress = 0.4f,
                redeemEnabled = true
            )
        )
    )

    RewardsScreen(
        state = state,
        onHistoryClick = {},
        onShowMoreClick = {},
        onTermsClick = {},
        onToggleClick = {},
        onRedeemClick = {},
        onDismissClick = {},
        onLinkClick = {},
        onCloseClick = {},
        onSaveClick = {},
        onSelectClick = {},
        onRetryClick = {},
        onChallengeClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailClick = {},
        onRewardClick = {},
    )
}

/**
 * Preview of the loaded layout with the expiring-rewards banner shown above the reward card.
 */
@Preview(showBackground = true)
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsScreenPreviewWithExpiringBanner() {

    // The close icon's handler is a no-op, so tapping it in the preview does nothing. The
    // bracketed text in the description is literal preview copy.
    val data = BannerData(
        leftDrawableId = com.zc.android.R.drawable.ic_warning,
        bgColor = bgWarningWeak,
        titleText = "Your Rewards expire soon",
        descriptionText = "Complete a trip by [Mon Day] to keep your Rewards active.",
        rightIcon = BannerRightIcon.CLOSE,
        onRightIconClick = {}
    )

    // Same reward values as the other loaded preview, with rewardExpiringBannerData set so the
    // first banner branch in RewardsScreen is taken.
    val state = mutableStateOf(
        RewardsViewState(
            isLoading = false,
            reward = RewardsState(
                rewardAvailable = 5,
                rewardAvailableText = "$5",
                spendRequiredText = "Spend $125 for your next $5",
                redeemTooltipDescription = "",
                progress = 0.4f,
                redeemEnabled = true
            ),
            rewardExpiringBannerData = data
        )
    )

    RewardsScreen(
        state = state,
        onHistoryClick = {},
        onShowMoreClick = {},
        onTermsClick = {},
        onToggleClick = {},
        onRedeemClick = {},
        onDismissClick = {},
        onLinkClick = {},
        onCloseClick = {},
        onSaveClick = {},
        onSelectClick = {},
        onRetryClick = {},
        onChallengeClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailClick = {},
        onRewardClick = {},
    )
}
