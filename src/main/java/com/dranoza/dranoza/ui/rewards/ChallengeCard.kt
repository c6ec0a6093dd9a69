/*
 * Renders reward challenges as clickable cards built from a ChallengeViewState. ChallengeCardList
 * lays out one ChallengeCard per entry. Each card stacks a coloured ChallengeImage band, an
 * optional days-left badge over that band, and a text block that ends in a ChallengeProgressBar.
 * No state is held here: every value shown comes from the passed ChallengeViewState, and a tap
 * hands that same state object back through onClick.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.CoilSvgImage
import com.dranoza.android.uicomponents.theme.bgInverse55
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.challengesBgBlueLight
import com.dranoza.android.uicomponents.theme.gray15
import com.dranoza.android.uicomponents.theme.iconNeutralMedium
import com.dranoza.android.uicomponents.theme.label1
import com.dranoza.android.uicomponents.theme.label4
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChallengeStatus

/**
 * Draws one challenge card. The click handler receives the whole state the card was given, so the
 * caller gets the id, status and other fields without any lookup. The 8dp rounded outline comes
 * from the border modifier, and the container colour is forced to white through CardDefaults.
 */
@Composable
fun ChallengeCard(
    state: ChallengeViewState,
    onClick: (ChallengeViewState) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick(state) }
            .border(1.dp, borderNeutral, RoundedCornerShape(8.dp)),
        colors = CardDefaults.cardColors(containerColor = white),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The image band and the badge share one Box so the badge can overlay the image.
            // Children draw in order, so the image comes first and the badge sits on top of it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                ChallengeImage(state = state)
                // The badge is composed only when daysLeftText is non-null. A null value leaves
                // the image band bare, as in the second preview.
                state.daysLeftText?.let { daysLeft ->
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                color = Color.Transparent,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(start = 0.dp, 16.dp, 16.dp, 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The enclosing Box's padding is given positionally after the named start:
                        // top 16dp, end 16dp, bottom zero. Together with TopEnd alignment, this
                        // insets the badge 16dp from the image's top-right corner. This Row draws
                        // the translucent bgInverse55 pill with 4dp inner padding.
                        Row(
                            modifier = Modifier
                                .background(
                                    color = bgInverse55,
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The white tint replaces the drawable's own colours so the icon
                            // matches the inverse text beside it.
                            Icon(
                                painter = painterResource(R.drawable.ic_schedule),
                                contentDescription = "Clock Icon",
                                tint = white
                            )
                            Text(
                                text = daysLeft,
                                color = textInverse,
                                style = body4
                            )
                        }
                    }
                }
            }
            // The text block is padded 16dp on every side and sits directly below the 175dp image
            // band.
            Box(
                modifier = Modifier
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = state.title,
                        color = textNeutral,
                        style = label1
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(
                        text = state.description,
                        color = textNeutral,
                        style = body2,
                    )
                    Spacer(Modifier.height(8.dp))
                    // SpaceBetween pushes the end-date text to the start edge and the progress
                    // group to the end edge of the full card width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = state.endDateTimeText.toString(),
                            color = textNeutral,
                            style = label4
                        )
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The bar is a fixed 100dp wide, followed by an 8dp gap. progressText
                            // is shown exactly as supplied; it is not derived here from progress
                            // and target.
                            ChallengeProgressBar(
                                progress = state.progress,
                                target = state.target,
                            )
                            Spacer(Modifier.width(8.dp))
                            Text(
                                text = state.progressText,
                                color = textNeutralWeak,
                                style = body4,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Places every entry in a plain Column rather than a lazy list, so all cards are composed at once.
 * spacedBy puts 16dp only between cards, not before the first or after the last. An empty list
 * yields an empty padded area.
 */
@Composable
fun ChallengeCardList(
    list: List<ChallengeViewState>,
    onClick: (ChallengeViewState) -> Unit
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(top = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // One shared onClick serves every card, because each ChallengeCard passes back its own
            // state when tapped.
            list.forEach { challenge ->
                ChallengeCard(
                    challenge,
                    onClick
                )
            }
        }
    }
}


/**
 * Shows the card with the days-left badge. It shares its preview name with the badge-less preview
 * below.
 */
@Preview("ChallengeCard")
@Composable
private fun ChallengeCardPreview() {
    ChallengeCard(
        state = ChallengeViewState(
            id = "123",
            title = "Title",
            description = "description",
            status = ChallengeStatus.IN_PROGRESS,
            progress = 3,
            target = 1,
            progressText = "1/3",
            daysLeftText = "14d left",
            backgroundColor = challengesBgBlueLight,
        ),
        onClick = {}
    )
}

@Preview("ChallengeCard")
@Composable
private fun ChallengeCardWithoutDaysBadgePreview() {
    ChallengeCard(
        state = ChallengeViewState(
            id = "123",
            title = "Title",
            description = "description",
            status = ChallengeStatus.IN_PROGRESS,
            progress = 3,
            target = 1,
            progressText = "1/3",
            daysLeftText = null,
            backgroundColor = challengesBgBlueLight,
        ),
        onClick = {}
    )
}

/**
 * Fills the card width with a 175dp band coloured from state.backgroundColor and centres a 116 by
 * 128 dp image in it. Both branches use the same size and the same placeholder drawable, so the
 * layout does not shift between them.
 */
@Composable
fun ChallengeImage(
    state: ChallengeViewState,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(175.dp)
            .background(
                state.backgroundColor,
                RectangleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // With no imageUrl, the local placeholder is drawn directly. Otherwise the URL and the
        // placeholder id are handed to CoilSvgImage.
        if (state.imageUrl != null) {
            CoilSvgImage(
                modifier = Modifier
                    .width(116.dp)
                    .height(128.dp),
                imageUrl = state.imageUrl,
                placeholderId = R.drawable.ic_reward_challenge_placeholder
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_reward_challenge_placeholder),
                contentDescription = "Placeholder Image",
                modifier = Modifier
                    .width(116.dp)
                    .height(128.dp)
            )
        }
    }
}

/**
 * Draws a horizontal progress track whose filled part is the share progress/target of its 100dp
 * width.
 */
@Composable
fun ChallengeProgressBar(
    progress: Int,
    target: Int
) {
    // clip comes before background, so the grey track takes the rounded shape. A 100dp corner on a
    // 4dp-tall box is reduced to fully rounded ends.
    Box(
        modifier = Modifier
            .height(4.dp)
            .width(100.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(gray15, RectangleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // progress is converted to Float before dividing, because Int division would give 0 for
        // any progress below target. For example, progress 1 and target 4 give 0.25, which fills
        // 25dp of the 100dp track. The parent's clip bounds the fill, so its start follows the
        // track's rounded end.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.toFloat() / target)
                .background(iconNeutralMedium, RectangleShape)
                .clip(RoundedCornerShape(100.dp))
        )
    }
}
