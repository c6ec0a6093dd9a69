package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.colorTextDisabled
import com.dranoza.dranoza.R

@Composable
internal fun EmptyDataView() {
    // Padding sits outside the fixed height, so the box is 224 + 2×16 = 256dp tall; the white
    // background fills all of it, while the dashed border is drawn only around the inner 224dp
    // area.
    Box(
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .padding(16.dp)
            .height(224.dp)
            .dottedBorder(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.promo_empty_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorTextDisabled,
            style = body2,
            textAlign = TextAlign.Center

        )
    }
}

// Draws a dashed rounded rectangle over the content's bounds.
@Composable
internal fun Modifier.dottedBorder(): Modifier {
    return this.composed {
        Modifier.drawWithContent {
            // Content is drawn first so the border is painted on top of it.
            drawContent()
            // Converted in the draw scope so it follows the current screen density.
            val strokeWidthPx = 1.dp.toPx()

            // Dashes alternate 4dp drawn and 4dp gap from phase 0, using the same colour as the
            // empty-state text.
            drawRoundRect(
                color = colorTextDisabled,
                size = Size(size.width, size.height),
                cornerRadius = CornerRadius(
                    4.dp.toPx(),
                    4.dp.toPx()
                ),
                style = Stroke(
                    width = strokeWidthPx,
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            4.dp.toPx(),
                            4.dp.toPx()
                        ),
                        0f
                    )
                )
            )
        }
    }
}
