/*
 * Renders a header row for a Location: its description and walking-time text on the left, and a
 * heart button on the right that passes the location to the caller on tap. When the caller sets
 * showAnimation while the location is not yet a favourite, a Lottie heart animation is drawn over
 * the button and loops. Once showAnimation turns false, playback stops at the end of the current
 * pass instead of cutting off partway. Three effects share two state flags: one starts playback,
 * one tracks whether progress has reached the clip's end, and one stops playback when both
 * conditions agree.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dranoza.android.uicomponents.theme.bgNeutralMedium
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralWeak
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import java.time.ZoneId
import java.util.Objects

@Composable
fun VehicleLocationHeader(
    modifier: Modifier = Modifier,
    location: Location,
    onClick: (location: Location) -> Unit,
    showAnimation: Boolean
) {
    // Set by the progress effect below and cleared by it when a new pass starts, or by the reset
    // effect, which also stops playback.
    var animationIterationFinished by remember { mutableStateOf(false) }

    // Controls both Lottie playback and whether the overlay is composed at all; only the start
    // effect sets it true and only the reset effect sets it false.
    var playAnimation by remember { mutableStateOf(false) }
    val composition =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.heart_like_button))


    // Stops playback only when the caller no longer asks for the animation and the current pass
    // has reached its end, so turning showAnimation off mid-pass lets the heart finish. It is
    // keyed on both values so it reruns whichever of them changes last.
    LaunchedEffect(key1 = showAnimation, key2 = animationIterationFinished) {
        if (!showAnimation && animationIterationFinished) {
            playAnimation = false
            animationIterationFinished = false
        }
    }

    // Keyed on showAnimation only, so it reads location.isFavouriteHotspot as it is at the moment
    // showAnimation changes; a location that is already a favourite then gets no animation, and a
    // false value leaves stopping to the reset effect.
    LaunchedEffect(key1 = showAnimation) {
        if (showAnimation && !location.isFavouriteHotspot) { //play animation only when add to favourites is triggered
            playAnimation = true
        }
    }

    // The clip runs from progress 0.33 to the end of the composition, because the single argument
    // is the clip's lower bound. With Int.MAX_VALUE iterations it repeats practically without end,
    // so the loop ends only when playAnimation is cleared.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        isPlaying = playAnimation,
        clipSpec = LottieClipSpec.Progress(.33f),
        iterations = Int.MAX_VALUE
    )

    // Mark the iteration as finished once the progress reaches the end of the clip
    LaunchedEffect(key1 = progress) {
        // The 0.99 threshold counts a pass as finished just before the clip's end; when the next
        // pass restarts near 0.33, the flag drops back to false.
        if (progress >= .99f) {
            animationIterationFinished = true
        } else {
            animationIterationFinished = false
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(bgNeutralMedium, RectangleShape)
            .padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight with fill gives the texts all the width the 48 dp button box leaves, and
        // maxLines keeps each text to a single line.
        Column(
            modifier = Modifier.weight(1F, true),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = location.description,
                color = textNeutral,
                maxLines = 1,
                style = label2
            )
            Text(
                text = location.walkingTimeText,
                color = textNeutralWeak,
                maxLines = 1,
                style = body3
            )
        }

        // The Box stacks the animation on top of the icon button, both centred in the same 48 dp
        // square.
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.Center
        ) {
            IconButton(onClick = {
                onClick(location)
            }) {
                // A filled red heart marks a favourite hotspot and an outlined grey heart any
                // other location; the icon follows the location alone, not the animation state.
                Icon(
                    painter = painterResource(
                        id = if (location.isFavouriteHotspot) R.drawable.ic_favorite_filled else R.drawable.ic_favorite
                    ),
                    contentDescription = "",
                    tint = if (location.isFavouriteHotspot) {
                        Color.Red
                    } else {
                        Color.Gray
                    }
                )
            }
            // The overlay is composed only while playing, so once the reset effect stops it, only
            // the static icon remains.
            if (playAnimation) {
                LottieAnimation(
                    composition = composition.value,
                    progress = { progress },
                    modifier = Modifier
                        .size(48.dp)
                        .graphicsLayer {
                            // graphicsLayer scaling applies at draw time, so the animation draws
                            // at 120 dp around the button while still taking only 48 dp of layout.
                            scaleX = 2.5f
                            scaleY = 2.5f
                        },
                )
            }
        }
    }
}

@Preview
@Composable
fun VehicleLocationHeaderPreview() {
    // Sample location with fixed values for the preview; with showAnimation true, the heart plays
    // only if this location is not a favourite hotspot.
    val location = Location(
        "id",
        NULL_GEO_POSITION,
        5F,
        "description",
        null,
        false,
        listOf(),
        Objects.requireNonNull(ZoneId.of("America/New_York")),
        null,
        listOf(),
        listOf(),
        5,
        "5 seconds",
        true
    )

    VehicleLocationHeader(
        location = location,
        onClick = {},
        showAnimation = true
    )
}
