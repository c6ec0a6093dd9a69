/*
 * Shows a loading placeholder for a promo banner: a 160dp bordered row with shimmering blocks
 * standing in for a title, subtitle and bottom-left badge on the left, and one full-height shimmer
 * block on the right. Each block is a sized Box whose ShimmerEffect fills it, so the Box alone
 * sets the block's size. A preview renders it inside MaterialTheme.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.colorBgDisabled
import com.dranoza.android.uicomponents.utils.ShimmerEffect

@Preview(
    showBackground = true,
)
@Composable
fun PreviewSkeletonLoader() {
    // MaterialTheme supplies theme values to the skeleton in the preview.
    MaterialTheme {
        PromoBannerSkeletonLoader()
    }
}

@Composable
fun PromoBannerSkeletonLoader() {
    // The row sets no width of its own, so its width comes from the width its children take.
    Row(
        modifier = Modifier
            .height(160.dp)
            .padding(horizontal = 16.dp)
            .border(
                width = 1.dp,
                color = colorBgDisabled,
                shape = RoundedCornerShape(4.dp),
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        /**LEFT SIDE*/
        Box(modifier = Modifier.fillMaxHeight()) {
            // The 16dp padding insets the title and subtitle blocks from the border, and the
            // fractional widths below are measured inside that padding.
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                /**PROMO TITLE*/
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(28.dp),
                ) {
                    // matchParentSize sizes the shimmer to the Box without affecting the Box's own
                    // measurement, so the 0.7 width fraction and 28dp height define the title
                    // placeholder.
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }

                // An 8dp gap keeps the title and subtitle blocks visually separate.
                Spacer(modifier = Modifier.height(8.dp))
                /**PROMO SUBTITLE*/
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .height(20.dp),
                ) {
                    ShimmerEffect(modifier = Modifier.matchParentSize())
                }
            }
            /**PROMO PROMO APPLIED BADGE*/
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(16.dp)
                    .fillMaxWidth(0.25f)
                    .height(24.dp),
            ) {
                // This Box sits in the full-height left Box, aligned bottom-start, so the badge
                // shimmer appears at the bottom while the title column stays at the top.
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
        /** RIGHT SIDE*/
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // At 160dp this block matches the row height, since the row pads only horizontally; it
            // takes whatever width the left side leaves.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(160.dp),
            ) {
                ShimmerEffect(modifier = Modifier.matchParentSize())
            }
        }
    }
}
