/*
 * Draws a horizontal progress bar: a full-width, 12dp-high green80 track with pill-shaped ends,
 * containing a green15 fill whose width is the given fraction of the track. The fill never drops
 * below one percent of the width. The preview functions render the bar at progress 0, 0.1, 0.5 and
 * 0.9.
 */
package com.dranoza.dranoza.ui.rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.green15
import com.dranoza.android.uicomponents.theme.green80

@Composable
fun RewardProgressView(modifier: Modifier = Modifier, progress: Float) {
    val shape = CircleShape
    val barHeight = 12.dp

    // Clipping the track to a 50 percent rounded shape also trims the square-edged inner fill, so
    // the fill shows rounded ends too.
    Box(
        modifier
            .fillMaxWidth()
            .height(barHeight)
            .clip(RoundedCornerShape(percent = 50))
            .background(green80, RoundedCornerShape(100.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // Keep a minimal visible fill even when progress is (near) zero
        Box(
            Modifier
                .fillMaxWidth(if (progress < 0.01f) 0.01f else progress)
                .fillMaxHeight()
                .background(green15, RectangleShape),
        )
    }
}

@Preview
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsProgressPreview() {
    // Zero falls under the 0.01 floor, so on a 200dp-wide bar this still draws a 2dp fill.
    RewardProgressView(progress = 0f)
}

@Preview
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsProgress90Preview() {
    RewardProgressView(progress = .9f)
}

@Preview
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsProgress1Preview() {
    // 0.1 is above the floor and is used unchanged.
    RewardProgressView(progress = .1f)
}

@Preview
@SuppressLint("UnrememberedMutableState")
@Composable
fun RewardsProgress50Preview() {
    RewardProgressView(progress = .5f)
}
