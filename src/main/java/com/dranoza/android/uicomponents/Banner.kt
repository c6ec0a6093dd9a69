/*
 * Draws a rounded banner card from a BannerData: an optional leading icon, an optional title over
 * an optional description, and an optional trailing icon. The whole card surface, drawn without
 * ripple, runs onActionClick. The trailing icon sits in its own 48dp-wide tap target that runs
 * onRightIconClick. Both handlers are nullable, so a tap with no handler set does nothing. All
 * colours come from data, and the icons have no content description.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.extensions.clickableWithoutRipple
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2

@Composable
fun Banner(modifier: Modifier, data: BannerData) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp)
    ) {
        val backgroundColor = data.bgColor
        val leadingIcon = data.leftDrawableId
        val trailingIcon = data.rightIcon
        // Keyed on data, so a new BannerData instance yields a new lambda and the click modifier
        // sees the current handler.
        val handleClick = remember<() -> Unit>(data) { { data.onActionClick?.invoke() } }
        val clickableModifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, shape = RoundedCornerShape(8.dp))
            .clickableWithoutRipple(handleClick)
        Box(modifier = clickableModifier, contentAlignment = Alignment.TopStart) {
            // IntrinsicSize.Min sizes the row to its tallest child, which gives the trailing box's
            // fillMaxHeight a bounded height to match. The end padding drops to 0 when a trailing
            // icon exists, because its 48dp box already supplies space at the edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp, end = if (trailingIcon == null) 16.dp else 0.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                if (leadingIcon != null) {
                    Icon(
                        painter = painterResource(leadingIcon),
                        modifier = Modifier.padding(end = 16.dp),
                        contentDescription = null,
                        tint = data.iconColor
                    )
                }
                // The weight gives the text column all width left after the icons, so long text
                // wraps instead of pushing the trailing icon out.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title shows only when it is neither null nor empty. The spacer belongs
                    // to the title, so a description shown alone gets no top gap.
                    if (data.titleText.isNullOrEmpty().not()) {
                        Text(
                            text = data.titleText.orEmpty(),
                            color = data.textColor,
                            style = label2
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                    // The description is not nullable here; an empty string hides it.
                    if (data.descriptionText.isNotEmpty())
                        Text(
                            text = data.descriptionText,
                            color = data.textColor,
                            style = body2
                        )
                }
                if (trailingIcon != null) {
                    // Also keyed on data, like the surface handler, but bound to the trailing
                    // icon's box only.
                    val rightIconClick = remember<() -> Unit>(data) { { data.onRightIconClick?.invoke() } }
                    Box(
                        modifier = Modifier
                            .width(48.dp)
                            .fillMaxHeight()
                            .clickableWithoutRipple(rightIconClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // Uses the same iconColor tint as the leading icon, centred in the
                        // full-height 48dp box.
                        Icon(
                            painter = painterResource(trailingIcon.resourceId),
                            contentDescription = null,
                            tint = data.iconColor
                        )
                    }
                }
            }
        }

    }
}
