/*
 * Renders a horizontal carousel of reward coupon cards, with a loading card shown in its place
 * while data is pending. RewardsCarouselView decides between nothing, the loader and the list,
 * then sizes each RewardCarouselItem from the measured width so that neighbouring cards peek in.
 * Each card's Shop button hands the item's coupon code back through the callback passed into
 * RewardsCarouselView. The last three composables call RewardsCarouselView with fixed sample data
 * for the loading, one-item and two-item cases.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutralWeak

@Composable
fun RewardsCarouselView(
    rewardsCarousel: List<RewardCarouselItemViewState>,
    isLoading: Boolean,
    onShopButtonTapped: (String) -> Unit
) {
    // Only an exact count of one counts as single; an empty list never reaches the layout unless
    // loading is true.
    val isSingleCoupon = rewardsCarousel.count() == 1

    // The list state and snap behaviour are remembered before the early return, so these calls run
    // on every composition whatever branch follows.
    val lazyListState = rememberLazyListState()
    // Snapping to Start makes a fling settle with a card's leading edge at the start of the row.
    val snappingLayout = rememberSnapFlingBehavior(
        lazyListState = lazyListState,
        snapPosition = SnapPosition.Start
    )

    // With loading false and no items, nothing is drawn at all; while loading, the loader shows
    // even for an empty list.
    if (isLoading.not()) {
        if (rewardsCarousel.isNullOrEmpty()) {
            return
        }
    }

    Box(
        modifier = Modifier.padding(top = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (isLoading) {
            Box(modifier = Modifier.padding(16.dp)) {
                RewardsCarouselLoader()
            }
        } else {
            // BoxWithConstraints is needed to read maxWidth, from which the card width is derived.
            BoxWithConstraints(modifier = Modifier.fsUnmask().fillMaxWidth()) {
                // Worked example at 360dp: several items give 360 - 48 = 312dp per card, so after
                // the 16dp start padding and 16dp spacing about 16dp of the next card shows; a
                // single item gives 360 - 32 = 328dp, exactly filling the row between its 16dp
                // paddings.
                val horizontalPadding = if (isSingleCoupon) 16.dp + 16.dp
                else 16.dp + 32.dp // 1x 16.dp padding on the left and 2x 16 padding on the right
                val itemWidth =
                    maxWidth - horizontalPadding
                LazyRow(
                    modifier = Modifier.fsUnmask().fillMaxWidth(),
                    state = lazyListState,
                    contentPadding = PaddingValues(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    flingBehavior = snappingLayout
                ) {
                    // Items are looked up by index, so the list must not change size between count
                    // and lookup within one composition.
                    items(
                        count = rewardsCarousel.count()
                    ) { index ->
                        val carouselItem = rewardsCarousel[index]
                        // Every card gets the same width computed above, keeping snap positions
                        // evenly spaced.
                        RewardCarouselItem(carouselItem, onShopButtonTapped, itemWidth)
                    }
                }
            }
        }
    }
}

/**
 * Draws one fixed-height coupon card; itemWidth comes from the carousel's width calculation, not
 * from the content.
 */
@Composable
fun RewardCarouselItem(
    state: RewardCarouselItemViewState,
    buttonClickListener: (String) -> Unit,
    itemWidth: Dp
) {
    Card(
        modifier = Modifier
            .fsUnmask()
            .width(itemWidth)
            .height(80.dp)
            .border(BorderStroke(1.dp, borderNeutral), RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = bgNeutral)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the text column take whatever the button leaves, and single-line
            // ellipsis keeps long names from pushing the button out.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = state.name,
                    style = heading4,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // An empty use-by text drops the second line, leaving only the name in the column.
                if (state.useByText.isNotEmpty()) {
                    Text(
                        text = state.useByText,
                        color = textNeutralWeak,
                        style = body3,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            // Clicking forwards the item's couponCode to the supplied listener unchanged.
            Button(
                onClick = { buttonClickListener(state.couponCode) },
                modifier = Modifier
                    .wrapContentWidth()
                    .height(36.dp),
                shape = RoundedCornerShape(100.dp),
                colors = ButtonColors(bgBrand, textInverse, bgBrand, textInverse)
            ) {
                Text(text = "Shop")
            }
        }
    }
}

/**
 * Matches the card height and border of a reward card but spans the full width, with a centred
 * spinner.
 */
@Composable
fun RewardsCarouselLoader() {
    Card(
        modifier = Modifier
            .fsUnmask()
            .fillMaxWidth()
            .height(80.dp)
            .border(BorderStroke(1.dp, borderNeutral), RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = bgNeutral)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Passes loading true, so only the loader appears and the sample item is not drawn.
 */
@Composable
fun RewardsCarouselWithLoader() {
    RewardsCarouselView(
        listOf(RewardCarouselItemViewState("", "$5 off reward", "Use by Oct 31 at 11:59 PM")),
        true,
        {}
    )
}

@Composable
fun RewardsCarouselWithOneItem() {
    RewardsCarouselView(
        listOf(RewardCarouselItemViewState("", "$5 off reward", "Use by Oct 31 at 11:59 PM")),
        false,
        {}
    )
}

/**
 * Two items take the multi-item width, so the second card peeks in from the right.
 */
@Composable
fun RewardsCarouselWithTwoItems() {
    RewardsCarouselView(
        listOf(
            RewardCarouselItemViewState("", "$5 off reward", "Use by Oct 31 at 11:59 PM"),
            RewardCarouselItemViewState("", "$10 off reward", "Use by Oct 31 at 11:59 PM")
        ),
        false,
        {}
    )
}
