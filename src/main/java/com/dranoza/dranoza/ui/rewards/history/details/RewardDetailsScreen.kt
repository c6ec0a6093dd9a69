/*
 * Renders the details screen for one loyalty reward event from a nullable LoyaltyEventViewState
 * held in a Compose State. RewardDetailsScreen reads that state and draws an app bar. When the
 * state is non-null, it also draws an optional late-return banner, the DetailsCard summary and the
 * DetailsContent rows. DetailsContent builds label/value rows through DetailsItem and adds trip or
 * challenge buttons depending on the event type and state flags. Clicks go to the caller's
 * lambdas, and the back, details, trip and challenge actions are skipped while isLoading is true.
 * The preview functions wrap fixed states in mutableStateOf to exercise the redemption,
 * late-return trip, trip, welcome and challenge layouts.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.Banner
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.SecondaryAppBarWithCenteredTitle
import com.dranoza.android.uicomponents.SecondaryButton
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.bgNegativeWeak
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading2
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.clickableWithoutRipple
import com.dranoza.dranoza.model.LoyaltyStatus
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.ui.rewards.challenge.ChallengeDetailBottomSheet
import com.dranoza.dranoza.ui.rewards.history.LoyaltyEventViewState
import com.dranoza.dranoza.ui.rewards.history.RewardRoundedIcon
import com.dranoza.dranoza.ui.rewards.history.shouldShowDetails

/**
 * Summary card with a fixed height of 148dp that centres the reward icon, the raw loyaltyType.type
 * text and the loyaltyValue amount in a column, one above the other.
 */
@Composable
fun DetailsCard(
    state: LoyaltyEventViewState
) {
    // The clip comes before the background, so the rectangular fill is cut to 8dp rounded corners;
    // with the order swapped, the corners would paint square.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(148.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(bgNeutralMedium, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            RewardRoundedIcon(state)

            Text(
                text = state.loyaltyType.type,
                modifier = Modifier.padding(top = 12.dp),
                style = label3
            )

            Text(
                text = state.loyaltyValue,
                style = heading2
            )
        }
    }
}

/**
 * Always shows status, date and type rows, separated by 1dp dividers, and adds a fourth detail row
 * only when loyaltyType.shouldShowDetails() is true. The trip button depends on the type, while
 * the challenge button depends on a state flag, so a challenge event with
 * showChallengeDetailButton false gets no button.
 */
@Composable
fun DetailsContent(
    state: LoyaltyEventViewState,
    onDetailsClick: () -> Unit,
    onTripButtonClick: () -> Unit,
    onChallengeButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DetailsItem(
            label = stringResource(R.string.reward_details_status),
            value = state.status.readableName
        )

        HorizontalDivider(thickness = 1.dp, color = borderNeutral)

        DetailsItem(
            label = stringResource(R.string.reward_details_date),
            value = state.date
        )

        HorizontalDivider(thickness = 1.dp, color = borderNeutral)

        DetailsItem(
            label = stringResource(R.string.reward_type_label),
            value = state.loyaltyType.displayValue
        )

        if (state.loyaltyType.shouldShowDetails()) {
            // TRIP maps to the trip-cost label and CHALLENGE to the generic details label. Any
            // other type that passes shouldShowDetails falls back to the trip-cost label as well.
            val detailsLabel = when (state.loyaltyType) {
                LoyaltyType.TRIP -> R.string.reward_details_trip_cost
                LoyaltyType.CHALLENGE -> R.string.details_label
                else -> R.string.reward_details_trip_cost
            }

            HorizontalDivider(thickness = 1.dp, color = borderNeutral)

            // A null detail renders as an empty value. The fourth positional argument is
            // onInfoClick, and takeIf turns it into null for every type except TRIP, so only trip
            // rows get the info icon.
            DetailsItem(
                label = stringResource(detailsLabel),
                value = state.detail ?: "",
                valueColor = state.detailTextColor,
                onDetailsClick.takeIf { state.loyaltyType == LoyaltyType.TRIP }
            )
        }

        // Shown for every TRIP event regardless of detail. The isLoading check in onClick blocks
        // the callback during loading even when enableTripButton leaves the button enabled.
        if (state.loyaltyType == LoyaltyType.TRIP) {
            SecondaryButton(text = stringResource(R.string.reward_details_button_label),
                modifier = Modifier.padding(top = 24.dp),
                borderNeutral,
                loading = state.isLoading,
                enabled = state.enableTripButton,
                onClick = {
                    if (!state.isLoading) onTripButtonClick()
                })
        }

        // Same loading guard as the trip button, but visibility comes from
        // showChallengeDetailButton and enablement from challengeDetailButtonEnabled, not from
        // loyaltyType.
        if (state.showChallengeDetailButton) {
            SecondaryButton(text = stringResource(R.string.challenge_details_button_label),
                modifier = Modifier.padding(top = 24.dp),
                borderNeutral,
                loading = state.isLoading,
                enabled = state.challengeDetailButtonEnabled,
                onClick = {
                    if (!state.isLoading) onChallengeButtonClick()
                })
        }
    }
}

/**
 * One row with the label on the left, an optional info icon, a fixed 48dp gap and the value
 * right-aligned in whatever width remains. Both texts are limited to one line.
 */
@Composable
fun DetailsItem(
    label: String,
    value: String,
    valueColor: Color = textNeutral,
    onInfoClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = label,
                modifier = Modifier.wrapContentWidth(),
                color = textNeutralWeak,
                style = label2,
                maxLines = 1
            )

            // The icon is composed only for a non-null onInfoClick. The 20dp box is the tap
            // target, and it uses the project's no-ripple click helper instead of the default
            // ripple.
            onInfoClick?.let { onClick ->
                Spacer(modifier = Modifier.width(4.dp))
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .clickableWithoutRipple(onClick),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = com.zc.android.R.drawable.ic_info_dark),
                        contentDescription = null,
                        modifier = Modifier.wrapContentSize(),
                        tint = iconNeutralMedium
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(48.dp))

        // weight(1f) gives the value the width left over after the label, icon and spacer, and
        // CenterEnd pins it to the right edge. A long value is ellipsized instead of pushing the
        // label off the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = value,
                color = valueColor,
                style = body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * The preview state is created with mutableStateOf outside remember, which the suppression
 * silences. Nothing writes to it, so recreating it on recomposition shows the same screen.
 */
@SuppressLint("UnrememberedMutableState")
@Preview("Reward details - Redemption")
@Composable
fun RewardDetailsRedemptionPreview() {

    val fakeViewModel = mutableStateOf(
        LoyaltyEventViewState(
            loyaltyValue = "-\$25",
            status = LoyaltyStatus.COMPLETE,
            loyaltyType = LoyaltyType.REDEMPTION,
            date = "28/11/2024",
            shortDate = "Nov 11, 2024",
            detail = "\$5.00"
        )
    )


    RewardDetailsScreen(
        state = fakeViewModel,
        onTripButtonClick = {},
        onChallengeButtonClick = {},
        onDetailsClick = {},
        onBackClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailAction = {}
    )
}

/**
 * A TRIP event with isLateReturn true, so the banner appears above the card, the trip-cost row
 * carries the info icon and the trip button is shown.
 */
@SuppressLint("UnrememberedMutableState")
@Preview("Reward details - Redemption - Late Fee")
@Composable
fun RewardDetailsRedemptionPreviewWithLateReturn() {

    val fakeViewModel = mutableStateOf(
        LoyaltyEventViewState(
            loyaltyValue = "+\$25",
            status = LoyaltyStatus.COMPLETE,
            loyaltyType = LoyaltyType.TRIP,
            date = "28/11/2024",
            shortDate = "Nov 11, 2024",
            reason = "LATE_RETURN",
            detail = "\$44",
            isLateReturn = true
        )
    )

    RewardDetailsScreen(
        state = fakeViewModel,
        onTripButtonClick = {},
        onChallengeButtonClick = {},
        onDetailsClick = {},
        onBackClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailAction = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview("Reward details - Trip")
@Composable
fun RewardDetailsTripPreview() {

    val fakeViewModel = mutableStateOf(
        LoyaltyEventViewState(
            loyaltyValue = "+\$10",
            status = LoyaltyStatus.COMPLETE,
            loyaltyType = LoyaltyType.TRIP,
            date = "8/11/2024",
            shortDate = "Nov 8, 2024",
            detail = "\$35.25"
        )
    )


    RewardDetailsScreen(
        state = fakeViewModel,
        onTripButtonClick = {},
        onChallengeButtonClick = {},
        onDetailsClick = {},
        onBackClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailAction = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview("Reward details - Welcome")
@Composable
fun RewardDetailsWelcomePreview() {

    // No detail is set, so if WELCOME_BONUS passes shouldShowDetails, its detail row renders with
    // an empty value.
    val fakeViewModel = mutableStateOf(
        LoyaltyEventViewState(
            loyaltyValue = "+\$50",
            status = LoyaltyStatus.COMPLETE,
            loyaltyType = LoyaltyType.WELCOME_BONUS,
            date = "8/10/2024",
            shortDate = "Oct 8, 2024"
        )
    )

    RewardDetailsScreen(
        state = fakeViewModel,
        onTripButtonClick = {},
        onChallengeButtonClick ={},
        onDetailsClick = {},
        onBackClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailAction = {}
    )
}

@SuppressLint("UnrememberedMutableState")
@Preview("Reward details - Challenge")
@Composable
fun RewardDetailsChallengePreview() {

    // A CHALLENGE event whose detail row uses the generic details label. No challenge button
    // appears, because showChallengeDetailButton is left at its default.
    val fakeViewModel = mutableStateOf(
        LoyaltyEventViewState(
            loyaltyValue = "+\$125",
            status = LoyaltyStatus.PENDING,
            loyaltyType = LoyaltyType.CHALLENGE,
            date = "18/11/2024",
            shortDate = "Nov , 2024",
            detail = "Check-in photos"
        )
    )

    RewardDetailsScreen(
        state = fakeViewModel,
        onTripButtonClick = {},
        onChallengeButtonClick = {},
        onDetailsClick =  {},
        onBackClick = {},
        onChallengeDetailDismiss = {},
        onChallengeDetailAction = {}
    )
}

/**
 * Entry composable: it themes the screen, places the app bar and body in a Scaffold, and overlays
 * the challenge bottom sheet inside the same Box.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RewardDetailsScreen(
    state: State<LoyaltyEventViewState?>,
    onTripButtonClick: () -> Unit,
    onChallengeButtonClick: () -> Unit,
    onDetailsClick: () -> Unit,
    onBackClick: () -> Unit,
    onChallengeDetailDismiss: () -> Unit,
    onChallengeDetailAction: (String) -> Unit,
) {
    // state.value is read once per composition, and every lambda below captures this snapshot, so
    // their isLoading checks see the value from the latest recomposition.
    val eventViewState = state.value
    DranozaTheme {
        // The outer Box and the body Surface both carry FullStory's fsUnmask modifier, so the
        // whole screen is marked for that library.
        Box(modifier = Modifier.fsUnmask()) {
            Scaffold(
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SecondaryAppBarWithCenteredTitle(
                            titleRes = R.string.reward_details_title,
                            iconRes = R.drawable.ic_arrow_back_24dp_green,
                            onClick = { if ((eventViewState == null) || (!eventViewState.isLoading)) onBackClick.invoke() },
                        )

                        HorizontalDivider(thickness = 1.dp, color = borderNeutral)
                    }

                },
                content = {
                    Surface(color = MaterialTheme.colors.background, modifier = Modifier.fsUnmask()) {

                        // With a null state, the body shows only the empty background Surface
                        // under the app bar.
                        eventViewState?.let { viewState ->
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The banner and its 16dp spacer come before the card only for
                                // late returns, pushing the card and rows down.
                                if (viewState.isLateReturn) {
                                    Banner(
                                        Modifier,
                                        data = BannerData(
                                            leftDrawableId = com.zc.android.R.drawable.ic_error,
                                            bgColor = bgNegativeWeak,
                                            titleText = stringResource(com.zc.android.R.string.late_return_banner_label),
                                            descriptionText = stringResource(com.zc.android.R.string.late_return_banner_msg)
                                        )
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                                DetailsCard(state = viewState)
                                // Only the details callback is wrapped with the loading guard
                                // here; the trip and challenge callbacks pass through because
                                // DetailsContent applies the same guard inside each button.
                                DetailsContent(
                                    state = viewState,
                                    onDetailsClick = { if (!viewState.isLoading) onDetailsClick.invoke() },
                                    onTripButtonClick = onTripButtonClick,
                                    onChallengeButtonClick = onChallengeButtonClick
                                )
                            }
                        }
                    }
                }
            )
            // The sheet needs both the showChallengeDetailBottomSheet flag and a non-null
            // challengeDetailViewState; if either is missing, nothing is drawn. Composed after the
            // Scaffold within the Box, it layers on top of the screen. Its close and link taps are
            // forwarded without a loading check, and the link string goes unchanged to
            // onChallengeDetailAction.
            if (eventViewState != null && eventViewState.showChallengeDetailBottomSheet) {
                eventViewState.challengeDetailViewState?.let { viewState ->
                    ChallengeDetailBottomSheet(state = viewState,
                        onClose = { onChallengeDetailDismiss() },
                        onLinkClick = { onChallengeDetailAction(it) })
                }
            }
        }
    }
}
