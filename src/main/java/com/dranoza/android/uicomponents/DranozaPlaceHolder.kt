/*
 * Draws a full-screen placeholder on the neutral background, stacking a drawable image, a title, a
 * centered description and one primary button from the top, all centered horizontally. The caller
 * supplies every text and the click handler, which is passed unchanged to the button.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dranoza.android.uicomponents.theme.bgNeutral
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.heading4

/**
 * The top inset is the fixed 32.dp plus topPadding, so topPadding = 8.dp gives 40.dp. Because
 * topPadding has a default but comes before drawableId, which has none, a caller can only skip it
 * by naming the later arguments.
 */
@Composable
fun DranozaPlaceHolder(
    title: String,
    description: String,
    buttonText: String,
    topPadding: Dp = 0.dp,
    @DrawableRes drawableId: Int,
    onClick: () -> Unit
) {

    // Padding comes after background in the chain, so the neutral colour also fills the padded
    // strip at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgNeutral, shape = RectangleShape)
            .padding(top = 32.dp + topPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
        )

        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = heading4
        )

        // Only the description overrides alignment; the title keeps heading4 as it is.
        Text(
            text = description,
            modifier = Modifier
                .padding(top = 12.dp),
            style = body2.copy(textAlign = TextAlign.Center)
        )

        // The button is always enabled, so each tap calls onClick.
        PrimaryButton(
            text = buttonText,
            modifier = Modifier
                .padding(top = 20.dp),
            enabled = true,
            onClick = onClick
        )
    }

}
