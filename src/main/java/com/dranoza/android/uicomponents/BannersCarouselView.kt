/*
 * Renders a swipeable row of banner cards with a dot indicator under it, and each card as text on
 * the left with an optional 64 dp visual on the right. BannersCarouselView owns the pager state
 * and passes each page's view state and the shared click callback to BannerCard, which calls
 * BannerCardImage to pick the visual. The dot row reads the pager's current page, so a swipe
 * recomposes it and moves the highlight. The list passed in sets the page count, and no other
 * state is kept.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.label3

/**
 * Horizontal pager of banner cards with page dots. Tapping a card or its button calls
 * [onBannerClick] with the card's key. A single banner shows no dots.
 */
@Composable
fun BannersCarouselView(
    bannerViewStates: List<BannerCardViewState>,
    onBannerClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // initialPage only applies when the state is first remembered; later recompositions keep the
    // page the user is on. An empty list gives a pager with no pages and no dots.
    val pagerState = rememberPagerState(initialPage = 0) { bannerViewStates.size }
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Each page is the viewport minus 16 dp on both sides, and the next page starts 8 dp after
        // it, so 16 − 8 = 8 dp of each neighbouring page shows at the edges.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp
        ) { page ->
            BannerCard(bannerViewStates[page], onBannerClick)
        }
        // With one banner or none, the column holds only the pager, with no gap under it.
        if (bannerViewStates.size > 1) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // One 8 dp circle per banner, 6 dp apart, so three banners make a row 3 × 8 + 2 ×
                // 6 = 36 dp wide.
                repeat(bannerViewStates.size) { index ->
                    val color = if (index == pagerState.currentPage) iconBrand else borderNeutral
                    Spacer(
                        modifier = Modifier
                            .size(8.dp)
                            .background(color, CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * One banner card: optional image or animation, title, description and a text button.
 */
@Composable
fun BannerCard(viewState: BannerCardViewState, onBannerClick: (String) -> Unit) {
    // The card and its text button both pass the same key, so the caller gets the same value
    // whichever one is tapped.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onBannerClick(viewState.key) },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = viewState.backgroundColor,
        elevation = 0.dp
    ) {
        // Weight 1 makes the text column take whatever width the image leaves, so long titles wrap
        // instead of pushing the image out of the row.
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = viewState.title, color = viewState.textColor, style = label2)
                // An empty description drops both the text and the 4 dp gap above it.
                if (viewState.description.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(text = viewState.description, color = viewState.textColor, style = body3)
                }
                // Zero content padding lines the button text up with the start edge of the title.
                TextButton(
                    onClick = { onBannerClick(viewState.key) },
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(text = viewState.buttonText, color = viewState.textColor, style = label3)
                }
            }
            BannerCardImage(viewState)
        }
    }
}

/**
 * Shows at most one visual, in a fixed order: animation, then local drawable, then remote URL. The
 * first non-null field wins, so a state with both animationId and imageUrl shows only the
 * animation. With none of them, a zero-width spacer is placed instead, so the 12 dp start padding
 * is not applied and the text reaches the card's padding.
 */
@Composable
private fun BannerCardImage(viewState: BannerCardViewState) {
    val imageModifier = Modifier
        .padding(start = 12.dp)
        .size(64.dp)
    when {
        viewState.animationId != null -> {
            // The composition loads asynchronously and its value is null until it is ready; the 64
            // dp slot is still laid out, so the row does not change size when the animation
            // appears.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(viewState.animationId))
            LottieAnimation(
                composition = composition.value,
                iterations = LottieConstants.IterateForever,
                modifier = imageModifier
            )
        }
        viewState.imagePreviewId != null ->
            Image(painter = painterResource(viewState.imagePreviewId), contentDescription = null, modifier = imageModifier)
        // Coil loads the URL in the background; the fixed 64 dp size keeps the layout steady while
        // the image arrives.
        viewState.imageUrl != null ->
            AsyncImage(model = viewState.imageUrl, contentDescription = null, modifier = imageModifier)
        else -> Spacer(modifier = Modifier.width(0.dp))
    }
}
