/*
 * Shows promo coupons as a horizontally swipeable pager of fixed-height cards, fading each card by
 * its distance from the current scroll position. Each card lays out a title, an optional
 * expiration line and a "Use" button on the left, with an image on the right. Tapping the button
 * passes that card's couponId to the caller's callback. The sample states at the top feed the
 * preview functions, one preview for each layout case.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.dranoza.android.uicomponents.theme.bgAccentCyan
import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.heading4
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R
import kotlin.math.absoluteValue

/**
 * Sample with both a two-word title and an expiration line; the two-page preview uses it twice.
 */
val promoBannerListViewState = PromoBannerListViewState(
    couponId = "",
    resourceId = R.drawable.ic_promo_banner_two,
    bgColor = bgAccentCyan,
    expirationDate = "Use by Aug 1",
    title = "Dranoza 2023 driving coupon",
)

/**
 * An empty expirationDate takes the branch in PromoCardItem that drops the second text line.
 */
val promoBannerEmptyDescriptionListViewState = PromoBannerListViewState(
    couponId = "",
    resourceId = R.drawable.ic_promo_banner_two,
    bgColor = bgAccentCyan,
    expirationDate = "",
    title = "Dranoza 2023 driving coupon",
)

/**
 * A short title with an expiration line, for checking the single-card layout.
 */
val promoBannerEmptyDescriptionWithSingleLineTitleListViewState = PromoBannerListViewState(
    couponId = "",
    resourceId = R.drawable.ic_promo_banner_two,
    bgColor = bgAccentCyan,
    expirationDate = "Use by Aug 1",
    title = "Dranoza 2023",
)

@Preview
@Composable
fun IndicatorPreview() {
    // Two entries make the pager use the multi-page padding; the click callback does nothing in
    // previews.
    PromoCardItem(listOf(promoBannerListViewState, promoBannerListViewState)) {}
}

@Preview
@Composable
fun IndicatorPreviewForOnePromo() {
    PromoCardItem(listOf(promoBannerEmptyDescriptionWithSingleLineTitleListViewState)) {}
}

@Preview
@Composable
fun PreviewForEmptyDescriptionPromo() {
    PromoCardItem(listOf(promoBannerEmptyDescriptionListViewState)) {}
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PromoCardItem(
    promos: List<PromoBannerListViewState>,
    onUsePromoClick: (String) -> Unit,
) {
    // The pager reads the page count through this lambda, so it follows the current size of
    // promos.
    val pageState = rememberPagerState(pageCount = { promos.size })
    // A lone card gets an equal 8dp on both sides, while several cards get a wider end gap (24dp)
    // than start gap (16dp).
    val pagePadding = if (promos.size == 1) {
        PaddingValues(horizontal = 8.dp)
    } else {
        PaddingValues(start = 16.dp, end = 24.dp)
    }
    HorizontalPager(
        state = pageState,
        contentPadding = pagePadding,
    ) { page ->
        val promo = promos[page]
        // Signed distance, in pages, between this page and the scroll position; for example, on
        // page 0 scrolled 0.3 toward page 1, page 1 gets (0 - 1) + 0.3 = -0.7.
        val pageOffset =
            ((pageState.currentPage - page) + pageState.currentPageOffsetFraction).toFloat()

        // Pages further from the current one fade out, down to half opacity
        val scaleFactor = 0.5f
        // With offset -0.7 the fraction is 1 - 0.7 = 0.3, giving 0.5 + 0.3 × 0.5 = 0.65. A page at
        // rest in view gets 1, and any page a full page or more away is clamped to 0.5.
        val scale = lerp(
            start = scaleFactor,
            stop = 1f,
            fraction = 1f - pageOffset.absoluteValue.coerceIn(0f, 1f),
        )

        // The first of several cards drops its start padding and the last card drops its end
        // padding. A single card therefore ends up with 8dp at the start and 0dp at the end.
        Card(
            Modifier
                .fillMaxWidth(1f)
                .height(160.dp)
                .padding(
                    start = if (page == 0 && promos.size > 1) 0.dp else 8.dp,
                    end = if (page == promos.size - 1) 0.dp else 8.dp,
                )
                .graphicsLayer {
                    // Only the opacity uses the computed value; the card's size is not scaled.
                    alpha = scale
                },
            colors = CardDefaults.cardColors(containerColor = promo.bgColor),
        ) {
            // The weighted Box takes whatever width the image leaves, so the image keeps its
            // natural size at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The text column is pinned to the top and the button to the bottom of the same
                // full-height box.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier = Modifier
                            .align(alignment = Alignment.TopStart)
                            .padding(end = 16.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null title shows as empty text; long titles stop at two lines with an
                        // ellipsis.
                        Text(
                            text = promo.title ?: "",
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 8.dp),
                            color = textInverse,
                            style = heading4,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // An empty expiration string removes the line entirely instead of leaving
                        // blank space.
                        if (promo.expirationDate.isNotEmpty()) {
                            Text(
                                text = promo.expirationDate,
                                color = textInverse,
                                style = body3,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    // The callback receives the card's couponId unchanged; every sample state
                    // passes an empty id.
                    Button(
                        onClick = {
                            onUsePromoClick(promo.couponId)
                        },
                        modifier = Modifier
                            .align(alignment = Alignment.BottomStart)
                            .padding(
                                bottom = 8.dp,
                            ),
                        elevation = null,
                        shape = RoundedCornerShape(80.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = bgNeutral,
                            contentColor = textNeutral,

                            ),
                    ) {
                        // The button label is a fixed string, not a string resource.
                        Text(
                            text = "Use",
                            style = body3,
                        )
                    }
                }

                // A null contentDescription marks the image as decorative for accessibility. It
                // sits at the bottom of the row.
                Image(
                    painter = painterResource(promo.resourceId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.Bottom),
                )
            }
        }
    }
}
