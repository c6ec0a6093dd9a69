/*
 * Renders a horizontally swiping carousel of promotional coupon cards from a list of item view
 * states. CarouselCard owns the pager state and, for each page, computes how far that page sits
 * from the settled position, passing that distance to CarouselCardView. CarouselCardView turns the
 * distance into a fade between half and full opacity, lays out the title, an optional expiration
 * line, a pill-shaped label and an image, and reports the item's couponId when the card is tapped.
 * The private view states hold sample data that differ in expiration text and title length.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.dranoza.android.uicomponents.theme.bgAccentCyan
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutral
import com.zc.android.R
import kotlin.math.absoluteValue

/**
 * Sample with both a longer title and an expiration text, so both text lines in the card column
 * are filled.
 */
private val promoBannerListViewState = CarouselCardItemViewState(
    couponId = "",
    //This is a dummy promo image
    resourceId = R.drawable.ic_charge,
    bgColor = bgAccentCyan,
    expirationDate = "Use by Aug 1",
    title = "Dranoza 2023 driving coupon",
    bottomButtonText = R.string.see_details_button
)

/**
 * Same as the first sample but with an empty expirationDate, which makes CarouselCardView skip the
 * second Text.
 */
private val promoBannerEmptyDescriptionListViewState = CarouselCardItemViewState(
    couponId = "",
    //This is a dummy promo image
    resourceId = R.drawable.ic_charge,
    bgColor = bgAccentCyan,
    expirationDate = "",
    title = "Dranoza 2023 driving coupon",
    bottomButtonText = R.string.see_details_button
)

/**
 * Sample with a short title and an expiration text.
 */
private val promoBannerEmptyDescriptionWithSingleLineTitleListViewState = CarouselCardItemViewState(
    couponId = "",
    //This is a dummy promo image
    resourceId = R.drawable.ic_charge,
    bgColor = bgAccentCyan,
    expirationDate = "Use by Aug 1",
    title = "Dranoza 2023",
    bottomButtonText = R.string.see_details_button
)

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CarouselCard(viewState: List<CarouselCardItemViewState>, onPromoSeeDetailsClicked: (String) -> Unit) {
    // The page count comes from the lambda reading viewState.size, and the pager starts on the
    // first item with no offset.
    val pagerState =
        rememberPagerState(
            initialPage = 0,
            initialPageOffsetFraction = 0F
        ) { viewState.size }
    // A single card gets 8dp on both sides; with several cards, 16dp on each side leaves room for
    // the neighbouring cards at the edges.
    HorizontalPager(
        state = pagerState,
        contentPadding =
            if (viewState.size == 1) PaddingValues(horizontal = 8.dp) else PaddingValues(
                start = 16.dp,
                end = 16.dp
            ),
        pageContent = {
            val pageOffset = ((pagerState.currentPage - it) + pagerState.currentPageOffsetFraction).absoluteValue
            CarouselCardView(it, viewState, onPromoSeeDetailsClicked, pageOffset)

        }
    )

}

//for a bit of elaboration on how pageOffset works, let's say index-1 is fully open and ewe drag an index-2 item toward the screen
// the pageDiff starts at 1, wehere index-1 is currentPage and index-2 item is 1 next to the currentPage index
// next, we add pageDiff with offsetFraction, it's values range from 0 -> -1 or 0 -> 1. DiffFraction starts open at 0 -> drags towards -1 or 1,
// depending on direction. However, pageOffset always counts to 1 as current position of the index grows (when it's 2, it turn towards 1 and stops when it's fully open)
// This is why we reverse-lerp it after the sum to get a field decreasing from 1 to 0
@Composable
fun CarouselCardView(
    index: Int,
    viewState: List<CarouselCardItemViewState>,
    onPromoSeeDetailsClicked: (String) -> Unit,
    pageOffset: Float
) {
    // index comes from the pager, whose page count is viewState.size, so it stays within the list
    // bounds.
    val currentItem = viewState[index]
    // Maps distance to opacity: pageOffset 0 gives fraction 1 and alpha 1, 0.5 gives 0.75, and
    // anything at or above 1 is clamped and gives 0.5. For example, with currentPage 1, page 2 and
    // offset fraction 0.3, pageOffset is |1 - 2 + 0.3| = 0.7, so alpha is lerp(0.5, 1, 0.3) =
    // 0.65.
    val rangeOfAlpha = lerp(
        start = 0.5F,
        stop = 1F,
        fraction = 1F - pageOffset.coerceIn(0F, 1F)
    )
    // clickable comes before height and padding, so the whole 160dp-high area, padding included,
    // reacts to taps. The first of several cards gets 0dp start and the last card 0dp end, others
    // 8dp; a lone card has index 0 equal to size - 1, so it gets 8dp start and 0dp end.
    val modifier =
        Modifier
            .clickable(onClick = {
                onPromoSeeDetailsClicked(currentItem.couponId)
            })
            .fillMaxWidth()
            .height(160.dp)
            .padding(
                start = if (index == 0 && viewState.size > 1) 0.dp else 8.dp,
                end = if (index == viewState.size - 1) 0.dp else 8.dp
            )
    // graphicsLayer applies the alpha to the card and all its content as one layer.
    Card(
        modifier =
        modifier.graphicsLayer {
            alpha = rangeOfAlpha
        },
        colors =
        CardDefaults.cardColors(
            containerColor = currentItem.bgColor
        )
    ) {
        // Only the left side is inset, so the image on the right runs to the card's end edge.
        Row(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) gives the text area all the width the image does not take.
            Box(
                modifier =
                Modifier
                    .weight(1F)
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                // Anchored to the top of the Box, while the label pill below is anchored to the
                // bottom of the same Box.
                Column(
                    modifier =
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(end = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title falls back to an empty string; long titles are cut to two lines
                    // with an ellipsis.
                    Text(
                        text = currentItem.title ?: "",
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        color = textInverse,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = heading4
                    )
                    // An empty expirationDate hides this line entirely instead of rendering empty
                    // text.
                    if(currentItem.expirationDate.isNotEmpty()){
                        Text(
                            text = currentItem.expirationDate,
                            color = textInverse,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = body3
                        )
                    }
                }
                // A corner radius of 80dp is at least half the label's height, so its short ends
                // are fully rounded into a pill; clip runs before background so the fill takes
                // that shape.
                Box(
                    modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 16.dp)
                        .clip(shape = RoundedCornerShape(80.dp))
                        .background(color = bgNeutral)
                ) {
                    // bottomButtonText is a string resource id resolved here at composition time.
                    Text(
                        text = stringResource(currentItem.bottomButtonText),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = textNeutral,
                        maxLines = 1,
                        style = body2
                    )
                }
            }
            // Decorative image with no content description, aligned to the bottom of the row.
            Image(
                painter = painterResource(id = currentItem.resourceId),
                contentDescription = null,
                modifier =
                Modifier
                    .align(Alignment.Bottom)
            )
        }
    }
}
