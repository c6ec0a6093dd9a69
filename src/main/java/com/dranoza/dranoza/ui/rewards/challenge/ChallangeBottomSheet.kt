/*
 * Renders the detail sheet for a rewards challenge from a ChallengeDetailViewState.
 * ChallengeDetailBottomSheet wraps ChallengeBottomSheetContent in a Material 3 modal sheet. The
 * content stacks a title with a close icon, an optional expiration block, a divider, an optional
 * description, either a bullet list of conditions or an error line, linked text, and a confirm
 * button. Nothing here holds state: every value comes from the passed state, and every user action
 * leaves through onClose or onLinkClick, so the caller decides on onClose whether to stop showing
 * the sheet.
 */
package com.dranoza.dranoza.ui.rewards.challenge

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.PrimaryButton
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.challengesBgBlueLight
import com.dranoza.android.uicomponents.theme.colorBackgroundTransparent
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.theme.colorTextGrey
import com.dranoza.android.uicomponents.theme.heading3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import androidx.activity.compose.BackHandler
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChallengeStatus
import com.dranoza.dranoza.ui.rewards.ChallengeDetailViewState
import com.dranoza.dranoza.ui.shared.DranozaLinkedText

/**
 * Draws the sheet body with no modal container, so the previews below can call it directly. The
 * caller's modifier goes only on the outer Box, and each inner element starts from a fresh
 * Modifier.
 */
@Composable
internal fun ChallengeBottomSheetContent(
    modifier: Modifier = Modifier,
    state: ChallengeDetailViewState,
    onClose: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // Paints bgNeutral, the same colour ChallengeDetailBottomSheet passes as containerColor, so
    // the body and the sheet surface match.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(bgNeutral, shape = RectangleShape),
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            // The 24dp padding applies on all four sides, so every section below is inset by the
            // same amount.
            Column(modifier = Modifier.padding(24.dp)) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The weight(1f) gives the title all the width left after the close box, so a
                    // long title wraps rather than pushing the icon out. Its 16dp end padding plus
                    // the box's 12dp start padding leaves a 28dp gap.
                    Text(
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(end = 16.dp),
                        text = state.title,
                        style = heading3,
                        textAlign = TextAlign.Start,
                    )

                    // The padding comes before clickable, so the 12dp start padding is outside the
                    // tap area, and only the icon's own bounds respond.
                    Box(
                        modifier =
                            Modifier
                                .padding(start = 12.dp)
                                .clickable {
                                    onClose()
                                },
                    ) {
                        Icon(painterResource(R.drawable.ic_directions_close), contentDescription = null)
                    }
                }

                // Only an empty string hides this block, and the "Expiration" label goes with it.
                // A blank string of spaces still shows the label and an empty-looking value.
                if (state.expirationDateTimeBottomSheetText.isNotEmpty()) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Column(modifier = Modifier.wrapContentWidth()) {
                            Text(
                                text = stringResource(R.string.expiration_title),
                                style = label2,
                            )
                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = state.expirationDateTimeBottomSheetText,
                                color = colorTextGrey,
                                style = body2,
                            )
                        }
                    }
                }

                // The divider is always drawn, even when the expiration block is hidden, with 12dp
                // above and below.
                Divider(
                    modifier =
                        Modifier
                            .padding(top = 12.dp, bottom = 12.dp)
                            .height(1.dp),
                    color = colorBgDisabled,
                )

                // An empty description hides both its label and its text, so the divider is
                // followed directly by the conditions.
                if (state.description.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.detail_title),
                        style = label2,
                    )
                    Text(
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        text = state.description,
                        color = colorTextGrey,
                        style = body2,
                    )
                }

                // Rows are built by index, reading state.conditions[it] for each one. For example,
                // listOf("First condition", "Second condition") gives two rows, "• First
                // condition" and "• Second condition".
                if (state.conditions.isNotEmpty()) {
                    LazyColumn {
                        items(state.conditions.size, itemContent = {
                            val condition = state.conditions[it]
                            Row(
                                modifier =
                                    Modifier.padding(
                                        vertical = 4.dp,
                                    ),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // The bullet is a separate Text in a Top-aligned row, so it stays
                                // level with the first line when a long condition wraps.
                                Text(
                                    text = DOT,
                                    color = colorTextGrey,
                                    style = body2,
                                )
                                Text(
                                    text = condition,
                                    color = colorTextGrey,
                                    style = body2,
                                )
                            }
                        })
                    }
                } else {
                    // An empty conditions list shows the condition error string in textNegative in
                    // place of the list. The first preview below renders this case.
                    Text(
                        modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
                        text = stringResource(R.string.challenges_detail_condition_error),
                        color = textNegative,
                        style = body2,
                    )
                }

                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The link label and URL come from string resources, not from state.
                    // onLinkClick is handed on unchanged, so what it receives depends on
                    // DranozaLinkedText.
                    DranozaLinkedText(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.linkedText,
                        linkText = stringResource(R.string.ali_learn_more_link_text),
                        url = stringResource(R.string.promo_learn_more_url),
                        style = body3,
                        color = textNeutralWeak,
                        onClick = onLinkClick,
                    )
                }

                // The button calls the same onClose as the close icon, so both give the caller one
                // closing signal.
                PrimaryButton(
                    text = "Got it",
                    modifier =
                        Modifier
                            .padding(top = 16.dp),
                    onClick = {
                        onClose()
                    },
                )
            }
        }
    }

    BackHandler(enabled = false, onBack = { onClose() })
}

/**
 * Hosts the content in a ModalBottomSheet whose state is remembered across recompositions. A swipe
 * or scrim tap arrives through onDismissRequest, and that path, the close icon and the button all
 * end in onClose.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChallengeDetailBottomSheet(
    state: ChallengeDetailViewState,
    onClose: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    val bottomSheetState = rememberModalBottomSheetState()
    // Only the top corners are rounded, at 16dp, and the bottom edge stays square.
    val roundedCornerShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // The scrim is colorBackgroundTransparent at 60% alpha, which dims the screen behind the
    // sheet.
    ModalBottomSheet(
        onDismissRequest = {
            onClose()
        },
        sheetState = bottomSheetState,
        shape = roundedCornerShape,
        containerColor = bgNeutral,
        scrimColor = colorBackgroundTransparent.copy(alpha = 0.6F),
    ) {
        ChallengeBottomSheetContent(
            state = state,
            onClose = onClose,
            onLinkClick = onLinkClick,
        )
    }
}

@Preview
@Composable
fun PromoBottomSheetViewPreview() {
    // Renders the body with an expiration, a description and an empty conditions list, so it shows
    // the red condition error line in place of bullets.
    ChallengeBottomSheetContent(
        state =
            ChallengeDetailViewState(
                id = "123",
                title = "Title",
                description = "description",
                linkedText =
                    "Not valid 1/1/2026",
                status = ChallengeStatus.IN_PROGRESS,
                target = 3,
                progress = 1,
                progressText = "1/3",
                daysLeftText = "14d left",
                backgroundColor = challengesBgBlueLight,
                expirationDateTimeBottomSheetText = "Dec 31, 2023 at 11:59 PM",
                conditions = listOf(),
            ),
        onClose = {
        },
        onLinkClick = {
        },
    )
}

@Preview
@Composable
fun PromoBottomSheetWithoutDetailViewPreview() {
    // This state differs from the preview above only in its two conditions, so it shows two bullet
    // rows in place of the error line.
    ChallengeBottomSheetContent(
        state =
            ChallengeDetailViewState(
                id = "123",
                title = "Title",
                description = "description",
                linkedText =
                    "Not valid 1/1/2026",
                status = ChallengeStatus.IN_PROGRESS,
                target = 3,
                progress = 1,
                progressText = "1/3",
                daysLeftText = "14d left",
                backgroundColor = challengesBgBlueLight,
                expirationDateTimeBottomSheetText = "Dec 31, 2023 at 11:59 PM",
                conditions = listOf("First condition", "Second condition"),
            ),
        onClose = {
        },
        onLinkClick = {
        },
    )
}

/**
 * Bullet character plus a trailing space, so condition text starts one space after the dot.
 */
private const val DOT = "\u2022 "
