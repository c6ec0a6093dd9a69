/*
 * Draws a horizontal rewards progress bar that ends in a star, with milestone dots on the bar and
 * text labels beneath it. RewardsMilestoneProgressView owns the animation state: two launched
 * effects drive a fill fraction, a star scale and a finished flag. ProgressCanvas passes that
 * state to a static track layer and then to an animated layer clipped to the fill. The canvas and
 * MilestoneLabels both map an amount to x as amount / maxAmount × (width − star radius), so dots,
 * labels and the fill edge line up, and a full fraction lands on the star centre.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.bgBrand
import com.dranoza.android.uicomponents.theme.body4
import com.dranoza.android.uicomponents.theme.green5
import com.dranoza.android.uicomponents.theme.green70
import com.dranoza.android.uicomponents.theme.green80
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.redeemgreen50
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.dranoza.R
import kotlin.ranges.coerceIn

/**
 * Milliseconds to fill from empty to full when the threshold is reached; the shorter duration
 * below serves the partial fill and the drain back from full.
 */
private const val LinearProgressDuration = 2000
private const val SnapProgressDuration = 1000

/**
 * Star diameter, which is also the canvas height; the bar is half as tall and centred vertically
 * inside it.
 */
private val starSize = 28.dp
private val barHeight = 14.dp
private val starIconSize = 16.dp


/**
 * Places each milestone's label under its dot, taking the width from the incoming constraints and
 * applying the same usableWidth rule as the canvas. For example, with a 400px width and a 14px
 * star radius, usableWidth is 386, so milestone 100 of 250 sits at 0.4 × 386 = 154.4px. Every box
 * starts at the container's top-left, so the offset alone sets its position.
 */
@Composable
private fun MilestoneLabels(
    state: MilestoneProgressViewState
) {
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
    ) {
        val canvasWidthPx = constraints.maxWidth.toFloat()
        val centerPx = with(density) { starSize.toPx() } / 2f
        val starWidthPx = with(density) { starSize.toPx() }
        // Subtracting the star radius makes maxAmount map to the star centre rather than the right
        // edge.
        val usableWidth = canvasWidthPx - centerPx

        state.milestones.forEach { milestone ->
            val x = (milestone.value.toFloat() / state.maxAmount) * usableWidth

            Box(
                modifier = Modifier
                    .offset(x = with(LocalDensity.current) { x.toDp() })
                    // Centers the label horizontally on its milestone position
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The reported size stays the label's own, but placing it half its width
                        // to the left puts the label's centre, not its start, on x.
                        layout(placeable.width, placeable.height) {
                            placeable.placeRelative(-placeable.width / 2, 0)
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = milestone.label,
                    color = textInverse,
                    style = body4
                )
            }
        }
    }
}

/**
 * Computes the shared geometry on each draw and paints the track layer first, then the animated
 * fill on top, so the fill covers the track wherever it is revealed; swapping the two calls would
 * hide the fill.
 */
@Composable
private fun ProgressCanvas(
    state: MilestoneProgressViewState,
    progressFraction: Float,
    starScale: Float,
    isAnimationFinished: Boolean,
) {
    val starPainter = painterResource(R.drawable.ic_progress_star)

    Box(modifier = Modifier.fillMaxWidth()) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(starSize)
        ) {
            // At 1x density this is (28 − 14) / 2 = 7px, which centres the 14px bar in the 28px
            // canvas.
            val barTop = (size.height - barHeight.toPx()) / 2f
            val barRadius = barHeight.toPx() / 2f
            val starRadius = starSize.toPx() / 2f
            val starIconPx = starIconSize.toPx()
            // The star circle touches the right edge, and usableWidth equals this x, so a fraction
            // of 1 ends exactly at the star centre.
            val starCenterX = size.width - starRadius
            val starCenterY = size.height / 2f
            val usableWidth = size.width - starRadius

            drawStaticLayer(
                viewState = state,
                starPainter = starPainter,
                barTop = barTop,
                barRadius = barRadius,
                starRadius = starRadius,
                iconSize = starIconPx,
                centerX = starCenterX,
                centerY = starCenterY,
                usableWidth = usableWidth,
            )

            drawAnimatedLayer(
                viewState = state,
                starPainter = starPainter,
                progressFraction = progressFraction,
                starScale = starScale,
                isAnimationFinished = isAnimationFinished,
                barTop = barTop,
                barRadius = barRadius,
                starRadius = starRadius,
                iconSize = starIconPx,
                centerX = starCenterX,
                centerY = starCenterY,
                usableWidth = usableWidth,
            )
        }
    }
}

/**
 * Animates the bar toward targetAmount / maxAmount and reports completion through
 * onAnimationFinished. Changing targetAmount or showAnimation restarts the main sequence, and
 * changing animationKey replays a drain from full down to the target when the threshold is
 * reached. If a key changes mid-animation, the running effect is cancelled and its callback is not
 * invoked.
 */
@Composable
fun RewardsMilestoneProgressView(
    modifier: Modifier = Modifier,
    state: MilestoneProgressViewState,
    onAnimationFinished: () -> Unit = {},
    animationKey: Boolean,
) {
    // Clamped so that a zero target still shows a sliver and an overflow stops at full: 70 of 250
    // gives 0.28, 0 gives 0.01 and 300 gives 1.
    val clampedTarget = (state.targetAmount / state.maxAmount).coerceIn(0.01f, 1f)
    val progressFraction = remember { Animatable(0f) }
    val starScale = remember { Animatable(1f) }
    // Selects the tint of the animated star icon; because it is read during composition, a change
    // triggers a redraw.
    val animationFinished = remember { mutableStateOf(false) }

    // This also runs on first composition. Both effects drive progressFraction, and each snapTo or
    // animateTo on an Animatable cancels the animation already running, so whichever effect calls
    // last wins.
    LaunchedEffect(animationKey) {
        if (state.isThresholdReached) {
            progressFraction.snapTo(1f)
            progressFraction.animateTo(
                targetValue = clampedTarget,
                animationSpec = tween(SnapProgressDuration, easing = FastOutSlowInEasing),
            )
        }
    }

    LaunchedEffect(state.targetAmount, state.showAnimation) {
        if (!state.showAnimation) {
            progressFraction.snapTo(clampedTarget)
            starScale.snapTo(1f)
            // When the animation is skipped, only a full bar shows the finished tint.
            animationFinished.value = clampedTarget >= 1f
            return@LaunchedEffect
        }

        animationFinished.value = false
        // Resetting to empty makes every restart replay from the left instead of continuing from
        // the previous value.
        progressFraction.snapTo(0f)
        starScale.snapTo(1f)

        if (!state.isThresholdReached) {
            // Set before the fill starts, so any part of the star that gets revealed already
            // carries the finished tint; the star is only fully revealed once the fraction reaches
            // 1.
            animationFinished.value = true
            progressFraction.animateTo(
                targetValue = clampedTarget,
                animationSpec = tween(SnapProgressDuration, easing = LinearEasing),
            )
            // Reached only if the fill completes, because cancellation throws out of animateTo
            // first.
            onAnimationFinished()
            return@LaunchedEffect
        }

        // On the threshold path the bar fills all the way to 1 whatever clampedTarget is,
        // revealing the whole star.
        progressFraction.animateTo(
            targetValue = 1f,
            animationSpec = tween(LinearProgressDuration, easing = LinearEasing),
        )

        // The tint switches only once the fill is complete, just before the pop.
        animationFinished.value = true

        // A 320ms pop: the star grows by 25% over 180ms, then settles back to normal size over
        // 140ms.
        starScale.animateTo(
            targetValue = 1.25f,
            animationSpec = tween(180, easing = FastOutSlowInEasing),
        )
        starScale.animateTo(
            targetValue = 1f,
            animationSpec = tween(140, easing = FastOutSlowInEasing),
        )

        onAnimationFinished()
    }

    // Stacks the canvas above the labels on the brand background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(bgBrand, RectangleShape),
        verticalArrangement = Arrangement.Top,
    ) {
        ProgressCanvas(
            state = state,
            progressFraction = progressFraction.value,
            starScale = starScale.value,
            isAnimationFinished = animationFinished.value,
        )
        MilestoneLabels(state)
    }
}

/**
 * Paints the unfilled look: the track bar, the star circle and icon, and a dot for each milestone
 * below maxAmount. It ignores the progress values, so it draws the same thing on every frame.
 */
private fun DrawScope.drawStaticLayer(
    viewState: MilestoneProgressViewState,
    starPainter: Painter,
    barTop: Float,
    barRadius: Float,
    starRadius: Float,
    iconSize: Float,
    centerX: Float,
    centerY: Float,
    usableWidth: Float,
) {
    val trackColor = viewState.trackColor

    // The bar ends at the star centre, so the circle covers its rounded right end.
    drawRoundRect(
        color = trackColor,
        topLeft = Offset(0f, barTop),
        size = Size(width = size.width - starRadius, height = barHeight.toPx()),
        cornerRadius = CornerRadius(barRadius),
    )

    drawCircle(
        color = trackColor,
        radius = starRadius,
        center = Offset(centerX, centerY),
    )

    val offsetX = (centerX - iconSize / 2f)
    val offsetY = (centerY - iconSize / 2f)
    // The translate is undone in finally so that an exception inside draw does not leave later
    // drawing, including the animated layer, shifted.
    drawContext.transform.translate(offsetX, offsetY)
    try {
        with(starPainter) {
            draw(
                size = Size(iconSize, iconSize),
                colorFilter = ColorFilter.tint(viewState.starIconColor),
            )
        }
    } finally {
        drawContext.transform.translate(-offsetX, -offsetY)
    }

    // A milestone at or above maxAmount is skipped, because its dot would land under or beyond the
    // star.
    viewState.milestones.forEach { milestone ->
        if (milestone.value < viewState.maxAmount) {
            val cx = (milestone.value.toFloat() / viewState.maxAmount) * usableWidth
            drawCircle(
                color = viewState.unreachedDotColor,
                radius = 2.dp.toPx(),
                center = Offset(cx, centerY),
            )
        }
    }
}

/**
 * Repaints the same shapes in the progress and reached colours, clipped from the left to the
 * current fill width. With ClipOp.Intersect nothing right of revealWidth is drawn, so the static
 * layer shows through there; for example, a fraction of 0.28 on a 386px usable width reveals
 * 108.08px.
 */
private fun DrawScope.drawAnimatedLayer(
    viewState: MilestoneProgressViewState,
    starPainter: Painter,
    progressFraction: Float,
    starScale: Float,
    isAnimationFinished: Boolean,
    barTop: Float,
    barRadius: Float,
    starRadius: Float,
    iconSize: Float,
    centerX: Float,
    centerY: Float,
    usableWidth: Float,
) {
    val progressColor = viewState.progressColor
    // Width of the progress layer that is revealed by the clip
    val revealWidth = if (progressFraction >= 1f) size.width else usableWidth * progressFraction

    // The clip reveals usableWidth × progressFraction pixels, the same span the milestone dots
    // use, so its edge sits on the true position. Only a full fraction reveals the whole layer,
    // star included.
    withTransform({ clipRect(0f, 0f, revealWidth, size.height, ClipOp.Intersect) }) {
        drawRoundRect(
            color = progressColor,
            topLeft = Offset(0f, barTop),
            size = Size(width = size.width - starRadius, height = barHeight.toPx()),
            cornerRadius = CornerRadius(barRadius),
        )

        drawCircle(
            color = progressColor,
            radius = starRadius,
            center = Offset(centerX, centerY),
        )

        viewState.milestones.forEach { milestone ->
            if (milestone.value < viewState.maxAmount) {
                val cx = (milestone.value.toFloat() / viewState.maxAmount) * usableWidth
                drawCircle(
                    color = viewState.reachedDotColor,
                    radius = 2.dp.toPx(),
                    center = Offset(cx, centerY),
                )
            }
        }

        // The icon uses iconInverse while the fill runs and switches to the reached colour to mark
        // completion.
        val currentIconColor = if (isAnimationFinished) {
            viewState.reachedDotColor
        } else {
            iconInverse
        }

        // Scale is listed first, so the icon is placed at its spot and then scaled about the star
        // centre, growing evenly rather than from its top-left corner.
        withTransform({
            scale(scale = starScale, pivot = Offset(centerX, centerY))
            translate(left = centerX - iconSize / 2f, top = centerY - iconSize / 2f)
        }) {
            with(starPainter) {
                draw(
                    size = Size(iconSize, iconSize),
                    colorFilter = ColorFilter.tint(currentIconColor),
                )
            }
        }
    }
}

/**
 * Partial state: 70 of 250 gives a fill fraction of 0.28.
 */
@Preview()
@Composable
fun RewardsMilestoneProgressPreview() {
    val milestones = listOf(
        RewardProgressMilestone(50, "$50"),
        RewardProgressMilestone(100, "$100"),
        RewardProgressMilestone(150, "$150"),
        RewardProgressMilestone(200, "$200"),
        RewardProgressMilestone(250, "$250"),
    )

    val viewState = MilestoneProgressViewState(
        70f,
        250,
        milestones,
        green80,
        green5,
        redeemgreen50,
        green70,
        green80,
        iconInverse,
        false,
        true,
        true,
    )

    RewardsMilestoneProgressView(
        state = viewState,
        animationKey = false,
    )
}

/**
 * Full state: 250 of 250 gives a fraction of exactly 1, so the whole star is revealed.
 */
@Preview()
@Composable
fun RewardsMilestoneProgress250Preview() {
    val milestones = listOf(
        RewardProgressMilestone(50, "$50"),
        RewardProgressMilestone(100, "$100"),
        RewardProgressMilestone(150, "$150"),
        RewardProgressMilestone(200, "$200"),
        RewardProgressMilestone(250, "$250"),
    )

    val viewState = MilestoneProgressViewState(
        250f,
        250,
        milestones,
        green80,
        green5,
        redeemgreen50,
        green70,
        green5,
        green70,
        true,
        false,
        true,
    )

    RewardsMilestoneProgressView(
        state = viewState,
        animationKey = false,
    )
}
