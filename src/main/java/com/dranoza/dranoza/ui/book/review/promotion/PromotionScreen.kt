package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.colorBgDisabled

fun Modifier.dottedBorder(): Modifier {
    return this.composed {
        drawWithContent {
            val strokeWidthPx = 2.dp.toPx()
            // Dashes and gaps are each 8px, starting at phase 0.
            val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)

            val paint = Paint().apply {
                color = colorBgDisabled
                style = PaintingStyle.Stroke
                strokeWidth = strokeWidthPx
                pathEffect = dashPathEffect
            }

            val path = Path().apply {
                // The stroke is centred on the bounds, so half its width falls outside them. The
                // corner radius is in px, not dp, so it does not scale with density while the
                // stroke width does.
                addRoundRect(
                    RoundRect(
                        0f, 0f, size.width, size.height,
                        CornerRadius(8f, 8f)
                    )
                )
            }

            // Content is drawn first, so the dashed outline is painted over it rather than hidden
            // beneath it.
            drawContent()
            drawContext.canvas.drawPath(path, paint)
        }
    }
}
