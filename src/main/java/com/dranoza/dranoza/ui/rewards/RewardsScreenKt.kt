/*
 * Provides fixed composable lambdas for the rewards screen's waiting states: a full-screen spinner
 * overlay, an empty placeholder, and a shimmer skeleton. The overlay is an AnimatedVisibilityScope
 * extension, so it can only be called inside an AnimatedVisibility content block. The skeleton is
 * a ColumnScope extension that stacks one large shimmer block above smaller shimmer bars. Storing
 * them as object properties keeps a single instance of each lambda.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.transparent
import com.dranoza.android.uicomponents.theme.white
import com.dranoza.android.uicomponents.utils.ShimmerEffect

object RewardsScreenSingletons {
    /**
     * The clickable with an empty handler takes pointer input over the whole area, so taps do not
     * reach the content underneath while loading. The transparent background keeps that content
     * visible.
     */
    internal val rewardsLoadingOverlay: @Composable (AnimatedVisibilityScope.() -> Unit) =
        {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(transparent)
                    .clickable { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(modifier = Modifier.wrapContentSize())
            }
        }

    /**
     * An empty body: it emits no layout and takes no space.
     */
    internal val rewardsEmptyContent: @Composable () -> Unit =
        {
        }

    /**
     * All sizes are fixed dp values. Total height is 175 + 16 + 22 + 8 + 17 + 8 + 22 (row) + 16 =
     * 284dp.
     */
    internal val rewardsSkeleton: @Composable (ColumnScope.() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The size comes from the modifier. matchParentSize lets the shimmer fill that exact
            // size without growing the Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(175.dp)
                    .background(white),
                contentAlignment = Alignment.TopStart
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .width(172.dp)
                        .height(22.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
                Spacer(modifier = Modifier.height(8.dp))
                Box(
                    modifier = Modifier
                        .width(288.dp)
                        .height(17.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The row is as tall as its tallest child. The right column is an 8dp spacer plus
                // a 14dp bar, so 22dp, and Top alignment leaves the left bar 8dp higher than the
                // right one.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Box(
                        modifier = Modifier
                            .width(114.dp)
                            .height(14.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ShimmerEffect(modifier = Modifier.matchParentSize())
                    }
                    // Because a child has weight, the Row takes the full available width and this
                    // spacer gets whatever the bars leave. Example: a 328dp inner width gives 328
                    // − 114 − 121 = 93dp, which pushes the right bar to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Pushes the right bar 8dp down, which is what makes the row 22dp tall.
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier
                                .width(121.dp)
                                .height(14.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ShimmerEffect(modifier = Modifier.matchParentSize())
                        }
                    }
                }
            }
        }
    }
}
