/*
 * Draws a light green rounded row with a 24 dp brand-coloured icon, a 12 dp gap and the message
 * text. The row can be tapped only when a click callback is given, and the icon comes either from
 * a drawable ID or from the built-in star.
 */
package com.dranoza.android.uicomponents.rewards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.green0
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.textNeutral

/**
 * Banner telling the member what a booking earns in rewards. A tap calls [onClick] when one is
 * given. [icon] replaces the default star when it is not 0.
 */
@Composable
fun RewardBanner(
    message: String,
    onClick: (() -> Unit)? = null,
    @DrawableRes icon: Int = 0,
    modifier: Modifier = Modifier
) {
    // The background is applied before clickable and padding, so the green fill and the tap area
    // both cover the padded edges. When onClick is null, Modifier is added in place of clickable,
    // so the row takes no taps and shows no ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(green0, RoundedCornerShape(8.dp))
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 0 is never a valid Android resource ID, so it is used to mean no custom icon. Any other
        // value goes to painterResource and must name a drawable.
        if (icon != 0) {
            Icon(painter = painterResource(icon), contentDescription = null, tint = iconBrand, modifier = Modifier.size(24.dp))
        } else {
            Icon(imageVector = Icons.Filled.Star, contentDescription = null, tint = iconBrand, modifier = Modifier.size(24.dp))
        }
        // Keeps the message 12 dp from the icon whichever icon is shown.
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = message, color = textNeutral, style = body3)
    }
}
