/*
 * Draws a tooltip card below an anchor whose pixel position and size the caller passes in, with a
 * small upward triangle pointing at the anchor's horizontal centre. A full-screen
 * BoxWithConstraints supplies the available width, and pixel inputs are converted to dp. A column
 * places the arrow above a fixed-height card that holds a title and body text. Tapping the card
 * calls onDismiss, and whether the tooltip is shown at all is left to the caller.
 */
package com.dranoza.android.uicomponents

import android.content.res.Resources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.white

/**
 * Converts a pixel count to dp using the system-wide display density rather than the composition's
 * LocalDensity; for example, 1080 px at density 2.75 gives about 392.7dp.
 */
fun Int.toDp(): Dp{
    val displayMetrics = Resources.getSystem().displayMetrics
    return (this / displayMetrics.density).dp
}

@Composable
fun DranozaTooltip(
    title: String,
    text: String,
    tooltipTextPosition: Offset,
    textPosition: Size,
    onDismiss: () -> Unit
) {
    val density = LocalDensity.current
    val tooltipHeight = 120.dp
    val tooltipYOffset = 10.dp
    val triangleSize = 12.dp

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Constraints are in pixels, so maxWidth goes through Int.toDp; the card then spans that
        // width minus a 16dp margin on each side.
        val screenWidth = constraints.maxWidth.toDp()
        val tooltipWidth = screenWidth - 32.dp
        // Horizontal centre of the anchor in dp, which is its left x plus half its pixel width,
        // converted with the composition density.
        val tooltipXOffset = with(density) { (tooltipTextPosition.x + textPosition.width / 2).toDp() }
        // Left edge of the card, first centred on the anchor and then clamped to the margins.
        // Because tooltipWidth is screenWidth minus 32dp, both bounds equal 16dp. On a 360dp
        // screen with the anchor centred at 100dp, the card therefore starts at 16dp and spans
        // 328dp.
        val xOffset = (tooltipXOffset - (tooltipWidth / 2)).coerceIn(16.dp, screenWidth - tooltipWidth - 16.dp)

        // Puts the top of the arrow 10dp below the anchor's bottom edge.
        val yOffset = with(density) { (tooltipTextPosition.y + textPosition.height).toDp() } + tooltipYOffset

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The column is as wide as the card, which lets the arrow offset be measured from the
            // card's centre. Continuing the example, the arrow shifts by 100 − 16 − 164 = −80dp,
            // so its apex sits at 16 + 164 − 80 = 100dp.
            Column(
                modifier = Modifier
                    .offset(x = xOffset, y = yOffset),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The arrow is 24x12dp with its apex at top center, pointing up at the anchor.
                // CenterHorizontally centers it over the box; the offset shifts it to the anchor x.
                Canvas(modifier = Modifier.offset(x = tooltipXOffset - xOffset - tooltipWidth / 2).size(triangleSize * 2, triangleSize)) {
                    val trianglePath = Path().apply {
                        moveTo(size.width / 2, 0f)
                        lineTo(size.width, size.height)
                        lineTo(0f, size.height)
                        close()
                    }
                    // Filled with the card's background colour so that the arrow and the card read
                    // as one shape.
                    drawPath(path = trianglePath, color = bgInverse, style = Fill)
                }

                // Tooltip Box
                Box(
                    modifier = Modifier
                        .width(tooltipWidth)
                        .height(tooltipHeight)
                        .background(color = bgInverse, shape = RoundedCornerShape(8.dp))
                        .clickable { onDismiss() }
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This padding adds to the card's 8dp padding, giving 24dp of inset at the
                    // left and right, and the block is centred vertically in the fixed 120dp
                    // height.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title in label3 sits above the body text in body3, with 4dp between
                        // them.
                        Text(
                            text = title,
                            color = white,
                            style = label3,
                        )
                        Text(
                            text = text,
                            color = white,
                            style = body3,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }
}
