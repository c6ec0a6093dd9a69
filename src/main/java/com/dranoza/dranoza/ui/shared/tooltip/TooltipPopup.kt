/*
 * Shows a tooltip bubble with a pointing arrow beside an anchor composable, and hides it on a
 * dismiss request or after a timer. The stateful TooltipPopup lays out the anchor with a
 * global-position callback. That callback feeds calculateTooltipPopupPosition, and its result
 * (offset, above/below alignment and anchor centre X) is held in state. The state is passed to the
 * stateless TooltipPopup overload, which builds a Popup with a position provider and draws
 * BubbleLayout. The provider reports the arrow X back through state that BubbleLayout reads.
 * ShowTooltip supplies ready-made title and description content.
 */
package com.dranoza.dranoza.ui.shared.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.dranoza.android.uicomponents.theme.bgInfo
import com.dranoza.android.uicomponents.theme.white
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * Auto-dismiss delay in milliseconds, that is 10 seconds.
 */
private const val TOOLTIP_DISMISS_TIME = 10000L

@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment? = TooltipAlignment.TopCenter,
    arrowSize: Dp,
    arrowX: Float,
    content: @Composable () -> Unit,
) {
    val arrowPx = with(LocalDensity.current) { arrowSize.toPx() }
    Box(
        modifier = modifier.drawBehind {
            // Draws no arrow while arrowX is zero or negative, so only the content and its
            // background appear.
            if (arrowX <= 0f) return@drawBehind

            // Arrow on the top edge points up, otherwise on the bottom edge pointing down
            val arrowPath = Path()
            // The triangle is half-width arrowPx on each side of arrowX along the top edge, with
            // its apex arrowPx above y = 0, outside the box's own bounds.
            if (alignment == TooltipAlignment.TopCenter) {
                arrowPath.apply {
                    moveTo(arrowX, 0f)
                    lineTo(arrowX - arrowPx, 0f)
                    lineTo(arrowX, 0f - arrowPx)
                    lineTo(arrowX + arrowPx, 0f)
                    lineTo(arrowX, 0f)
                }
            } else {
                // The bottom variant uses the box height as its edge, so the apex sits at height +
                // arrowPx.
                val rootY = size.height
                arrowPath.apply {
                    moveTo(arrowX, rootY)
                    lineTo(arrowX + arrowPx, rootY)
                    lineTo(arrowX, rootY + arrowPx)
                    lineTo(arrowX - arrowPx, rootY)
                    lineTo(arrowX, rootY)
                }
            }
            drawPath(arrowPath, bgInfo)
            arrowPath.close()
        },
        content = { content() },
    )
}

@Composable
fun ShowTooltip(
    modifier: Modifier = Modifier,
    anchor: @Composable (Modifier) -> Unit,
    title: String?,
    description: String?,
    visible: Boolean = true,
    onDismissed: Runnable? = null,
) {
    TooltipPopup(
        modifier = modifier,
        anchor = anchor,
        visible = visible,
        onDismissed = onDismissed,
        content = {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null title adds no Text, while the description is always added (as an empty
                // string when null) with 8dp of space above it.
                title?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = white,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 20.sp,
                        ),
                    )
                }
                Text(
                    text = description.orEmpty(),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TextStyle(
                        color = white,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 20.sp,
                    ),
                )
            }
        },
    )
}

@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    anchor: @Composable (Modifier) -> Unit,
    content: @Composable () -> Unit,
    visible: Boolean = false,
    onDismissed: Runnable? = null,
) {
    // visible is read only on first composition, because remember has no key; after that, only the
    // timer and dismiss requests change isShowTooltip.
    var isShowTooltip by remember { mutableStateOf(visible) }
    // Starts as a default position and is replaced every time the anchor reports new global
    // coordinates.
    var position by remember {
        mutableStateOf(
            TooltipPopupPosition(),
        )
    }
    val composeView = LocalView.current.rootView
    // While the popup is shown, a timer task hides it and calls onDismissed after
    // TOOLTIP_DISMISS_TIME.
    DisposableEffect(isShowTooltip) {
        // Keyed on isShowTooltip, so each change restarts the effect: true schedules a fresh
        // countdown, false schedules none. onDispose cancels any pending task, so a manual dismiss
        // or leaving composition stops the auto-dismiss.
        val timer = if (isShowTooltip) Timer() else null
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    isShowTooltip = false
                    onDismissed?.run()
                }
            },
            TOOLTIP_DISMISS_TIME,
        )
        onDispose { timer?.cancel() }
    }

    if (isShowTooltip) {
        // The popup's dismiss request (outside tap or back press under the default
        // PopupProperties) does the same as the timer: it hides the popup and calls onDismissed.
        TooltipPopup(
            position = position,
            onDismissRequest = remember(onDismissed) {
                {
                    isShowTooltip = false
                    onDismissed?.run()
                }
            },
            content = { content() },
        )
    }
    // The anchor must apply the modifier it receives; otherwise the position callback never fires
    // and the popup keeps the default position.
    anchor(
        modifier
            .onGloballyPositioned(
                remember(composeView) {
                    { layoutCoordinates: LayoutCoordinates ->
                        position = calculateTooltipPopupPosition(composeView, layoutCoordinates)
                    }
                },
            ),
    )
}

@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    shape: Shape = MaterialTheme.shapes.extraSmall,
    color: Color = bgInfo,
    spacing: Dp = 8.dp,
    arrowSize: Dp = 16.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val arrowPx = with(density) { arrowSize.toPx() }
    // The gap is three times the rounded spacing in pixels; for example, 8dp at density 2.0 gives
    // 16px, so the gap is 48px.
    val spacingPx = with(density) { spacing.toPx() }.roundToInt() * 3
    // Seeded with the anchor's centre X, then overwritten by the position provider's
    // onArrowPositionChanged, which redraws the arrow.
    val posX = remember { mutableFloatStateOf(position.centerPositionX) }
    val positionOffset = position.offset
    // BottomCenter (bubble above the anchor) moves the offset up by the gap; TopCenter (bubble
    // below) moves it down.
    val (alignment, offset) = when (position.alignment) {
        TooltipAlignment.BottomCenter -> Alignment.BottomCenter to positionOffset.copy(
            y = positionOffset.y - spacingPx,
        )

        TooltipAlignment.TopCenter -> Alignment.TopCenter to positionOffset.copy(
            y = positionOffset.y + spacingPx,
        )
    }
    Popup(
        popupPositionProvider = remember(alignment, offset) {
            TooltipAlignmentOffsetPositionProvider(
                alignment = alignment,
                offset = offset,
                centerPositionX = position.centerPositionX,
                arrowSize = arrowPx,
                onArrowPositionChanged = { posX.floatValue = it },
            )
        },
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(),
    ) {
        // The horizontal padding sits outside the background, leaving arrowSize on each side; the
        // arrow itself is sized by spacing.
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal = arrowSize)
                .background(color, shape),
            alignment = position.alignment,
            arrowSize = spacing,
            arrowX = posX.floatValue,
            content = { content() },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TooltipPreview() {
    ShowTooltip(
        title = "Tooltip title",
        description = "Tooltip description",
        visible = true,
        onDismissed = remember { Runnable {} },
        anchor = {},
    )
}

/**
 * Chooses above or below from the room around the anchor in the visible display frame. Example:
 * frame 0–2000 tall and 0–1080 wide, anchor left 100, right 300, top 300, bottom 400, height 100.
 * The room below is 2000 − 400 = 1600 and the room above is 300, so the tooltip goes below. The
 * centre is 200, the offset X is 200 − 540 = −340 and the offset Y is +100.
 */
fun calculateTooltipPopupPosition(
    view: View,
    coordinates: LayoutCoordinates?,
): TooltipPopupPosition {
    // With no coordinates, the default position is returned.
    if (coordinates == null) {
        return TooltipPopupPosition()
    }
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)

    val bounds = coordinates.boundsInWindow()
    // Room below the anchor: the frame height minus the anchor's bottom edge in window
    // coordinates.
    val space = rect.bottom.minus(rect.top).minus(bounds.bottom)
    // The anchor's horizontal midpoint; offsetX measures it relative to the frame's centre.
    val centerPositionX = bounds.right.minus((bounds.right.minus(bounds.left)).div(2f))
    val offsetX = centerPositionX.minus(rect.centerX())
    // Place the tooltip below the anchor when there is less room above it than below
    val isBelowAnchor = bounds.top.minus(rect.top) < space
    // The vertical offset is one anchor height, positive when the tooltip goes below and negative
    // when it goes above.
    val offsetY =
        if (isBelowAnchor) {
            coordinates.size.height
        } else {
            -coordinates.size.height
        }
    // Below maps to TopCenter, so BubbleLayout draws the arrow on the top edge pointing up at the
    // anchor; above maps to BottomCenter.
    return TooltipPopupPosition(
        offset = IntOffset(offsetX.toInt(), offsetY),
        alignment = if (isBelowAnchor) TooltipAlignment.TopCenter else TooltipAlignment.BottomCenter,
        centerPositionX = centerPositionX,
    )
}
