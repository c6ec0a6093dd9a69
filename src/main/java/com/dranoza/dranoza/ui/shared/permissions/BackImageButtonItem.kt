/*
 * Draws a 40 dp circular badge in the caller's color, with the back-arrow drawable centered on it
 * in the neutral icon tint.
 */
package com.dranoza.dranoza.ui.shared.permissions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.dranoza.R

/**
 * The back arrow of the permissions prompt, drawn on a round [backgroundColor] badge. The click is
 * handled by the surrounding IconButton.
 */
@Composable
fun BackImageButtonItem(backgroundColor: Color) {
    // size comes before background, so the circle is painted over the full 40 dp square and no
    // larger.
    Box(
        modifier = Modifier
            .size(40.dp)
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // contentDescription is null, so accessibility services treat the arrow as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
            contentDescription = null,
            tint = iconNeutral
        )
    }
}
