/*
 * Draws loading placeholders. ShimmerEffect clips a box to rounded corners, fills it light grey
 * and adds shimmerLoadingAnimation. That modifier runs an endless linear transition and paints a
 * moving linear gradient from its value. Each element the modifier is applied to gets its own
 * transition, so separate placeholders are not kept in step.
 */
package com.dranoza.android.uicomponents.utils

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.shimmerLightGray

/**
 * Loading placeholder: a light grey block with rounded corners and a moving shimmer band.
 */
@Composable
fun ShimmerEffect(modifier: Modifier = Modifier, cornerRadius: Dp = 8.dp) {
    // clip comes first, so both the grey fill and the moving band are cut to the rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(shimmerLightGray)
            .shimmerLoadingAnimation()
    )
}

/**
 * Draws a band of [colors] that sweeps across the element, repeating every [durationMillis] ms.
 * [angleOfAxisY] tilts the band; [widthOfShadowBrush] is its width in pixels. With
 * [isLoadingCompleted] false the element is drawn without the band.
 */
fun Modifier.shimmerLoadingAnimation(
    isLoadingCompleted: Boolean = true,
    widthOfShadowBrush: Int = 500,
    angleOfAxisY: Float = 270f,
    durationMillis: Int = 1000,
    colors: List<Color> = ShimmerAnimationData.colours,
): Modifier {
    // Returns the modifier unchanged, so no transition is started and nothing extra is drawn.
    if (!isLoadingCompleted) return this
    // composed lets this plain Modifier extension remember a transition for each element it is
    // applied to.
    return composed {
        val transition = rememberInfiniteTransition(label = "shimmer")
        // With the defaults, the value runs from 0 to 1000 + 500 = 1500 in 1000 ms, then jumps
        // back to 0. The gradient's start x moves from −500 to 1000 px and its end x from 0 to
        // 1500 px.
        val translateAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = (durationMillis + widthOfShadowBrush).toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = durationMillis, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmerTranslate"
        )
        // The gradient axis runs from (t − width, 0) to (t, angleOfAxisY); with the defaults that
        // is 500 px across and 270 px down. This is drawn over the grey background added before
        // it.
        background(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(x = translateAnimation - widthOfShadowBrush, y = 0f),
                end = Offset(x = translateAnimation, y = angleOfAxisY)
            )
        )
    }
}
