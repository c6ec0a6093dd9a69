/*
 * Draws a horizontal progress bar: a 12dp-high rounded Green80 track filling the available width,
 * with a Green15 fill box sized to the given fraction of that track. The previews render it at 0,
 * 0.1, 0.5 and 0.9.
 */
package com.dranoza.dranoza.ui.rewards

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.Green15
import com.dranoza.android.uicomponents.theme.Green80
import kotlin.ranges.coerceAtLeast

@Composable
fun RewardsProgress(modifier: Modifier = Modifier, progress: Float) {
    // Only a lower bound is applied here, so progress 0 or a negative value becomes 0.01, leaving
    // a 1% sliver.
    val widthFactor: Float = progress.coerceAtLeast(0.01f) // ensure that the bar is always visible

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(RoundedCornerShape(50))
            .background(
                color = Green80,
                shape = RoundedCornerShape(100.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The fill takes widthFactor of the track's width, so 0.5 on a 300dp track gives 150dp,
        // anchored left by TopStart.
        Box(
            modifier = Modifier
                .fillMaxWidth(widthFactor)
                .fillMaxHeight()
                .background(Green15)
        )
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = false, group = "Rewards")
@Composable
private fun RewardsProgress50Preview() {
    RewardsProgress(Modifier, .5F)
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = false, group = "Rewards")
@Composable
private fun RewardsProgressPreview() {
    // Shows the clamped minimum sliver rather than an empty track.
    RewardsProgress(Modifier, 0F)
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = false, group = "Rewards")
@Composable
private fun RewardsProgress1Preview() {
    RewardsProgress(Modifier, .1F)
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = false, group = "Rewards")
@Composable
private fun RewardsProgress90Preview() {
    RewardsProgress(Modifier, .9F)
}
