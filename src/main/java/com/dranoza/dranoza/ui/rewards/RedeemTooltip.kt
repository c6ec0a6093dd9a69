/*
 * Shows a dark tooltip under a button: an up-pointing caret, a title from resources, a
 * caller-supplied body and a close icon. RedeemTooltipPopup turns a 4 dp gap into pixels and
 * passes it, with the button's bounds, to redeemTooltipPositionProvider, which places the Popup;
 * the Popup then renders RedeemTooltip. The close icon and the Popup's dismiss request both call
 * the same onDismiss, so the caller holds the shown state and must stop composing the popup when
 * it fires.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import com.dranoza.android.uicomponents.theme.bgInverse
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.iconInverse
import com.dranoza.android.uicomponents.theme.label3
import com.dranoza.android.uicomponents.theme.textInverse
import com.dranoza.dranoza.R

@Composable
fun RedeemTooltip(
    modifier: Modifier,
    body: String,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The outer column aligns children to the End, so this end padding puts the caret 40 dp in
        // from the bubble's trailing edge rather than centring it.
        Image(
            painter = painterResource(id = R.drawable.arrow_drop_up),
            contentDescription = null,
            modifier = Modifier.padding(end = 40.dp),
        )
        Box(
            modifier = Modifier
                .background(color = bgInverse, shape = RoundedCornerShape(4.dp))
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight with fill = false lets long text shrink and wrap, leaving room for the
                // close icon, without stretching short text to the full row width.
                Column(
                    modifier = Modifier.weight(1f, fill = false),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.redeem_tooltip_title),
                        color = textInverse,
                        style = label3,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = body,
                        color = textInverse,
                        style = body3,
                    )
                }
                // Tapping this icon calls the same onDismiss as the Popup's own dismiss request.
                Icon(
                    painter = painterResource(id = R.drawable.ic_directions_close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { onDismiss() },
                    tint = iconInverse,
                )
            }
        }
    }
}

@Composable
fun RedeemTooltipPopup(
    modifier: Modifier,
    rect: IntRect,
    body: String,
    onDismiss: () -> Unit,
) {
    // Density comes from the composition, so the pixel gap follows the current screen.
    val density = LocalDensity.current
    // The gap is truncated to whole pixels because IntOffset needs integers; at density 2.75, 4 dp
    // is 11.0 px, which gives 11.
    val verticalGapPx = with(density) { 4.dp.toPx() }.toInt()
    Popup(
        popupPositionProvider = redeemTooltipPositionProvider(rect, verticalGapPx),
        onDismissRequest = { onDismiss() },
        content = {
            RedeemTooltip(modifier, body, onDismiss)
        }
    )
}

fun redeemTooltipPositionProvider(
    buttonBounds: IntRect,
    verticalGapPx: Int
): PopupPositionProvider {
    // The anchorBounds that Popup supplies are ignored; only buttonBounds is used, in the same
    // window space as the returned offset.
    return object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            val buttonWidth = buttonBounds.right - buttonBounds.left

            // Horizontally center the popup over the button, then clamp to the window.
            var x = buttonBounds.left + (buttonWidth - popupContentSize.width) / 2
            val maxX = windowSize.width - popupContentSize.width
            // Example: with a window 360 wide and a popup 300 wide, maxX is 60, so an x of 140 is
            // pulled back to 60 and the popup's right edge stays on screen.
            x = x.coerceIn(0, maxX)

            // Vertically place it just below the button.
            val y = buttonBounds.bottom + verticalGapPx

            // Only x is clamped; with a button bottom of 500 and an 11 px gap, y is 511 wherever
            // the window ends.
            return IntOffset(x, y)
        }
    }
}

@Composable
@Preview
fun RedeemTooltipPreview() {
    // The preview draws the tooltip without a Popup or position provider, and its dismiss callback
    // does nothing.
    RedeemTooltip(
        modifier = Modifier,
        body = "Book a trip to keep earning. You’ll unlock $5 for every $250 spent.",
        {}
    )
}
