/*
 * Draws one tappable list row with a 24dp icon, a title, an optional subtitle, an optional
 * trailing chevron and an optional divider, plus a design-time preview. All content sits in one
 * outer Column that carries the session-capture masking and the click handler, so both cover the
 * row and the divider together. The caller supplies the painter, texts and click lambda, and the
 * boolean flags decide which optional pieces are emitted.
 */
package com.dranoza.dranoza.ui.book

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsMask
import com.fullstory.compose.fsUnmask
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.borderNeutral
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.theme.textNeutralMedium
import com.dranoza.dranoza.R

/**
 * The preview uses the chevron and divider together, and the remembered no-op lambda keeps the
 * click handler stable across recompositions.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun PreviewSearchChoiceListItem() {
    SearchChoiceListItem(
        painter = painterResource(id = R.drawable.ic_nearby),
        title = stringResource(id = R.string.now_and_nearby),
        onClick = remember { { /* Does nothing */ } },
        showChevron = true,
        showDivider = true
    )
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun SearchChoiceListItem(
    painter: Painter,
    title: String,
    subtitle: String? = null,
    showChevron: Boolean = false,
    onClick: () -> Unit,
    showDivider: Boolean = true,
    masked: Boolean = false
) {
    // FullStory masking is chosen per item and applied to the outermost modifier, so it covers
    // every child, including the subtitle and divider.
    val maskedModifier = if (masked) Modifier.fsMask() else Modifier.fsUnmask()
    // Because padding comes before clickable, the 16dp start inset lies outside the touch and
    // ripple area, while the row's vertical padding lies inside it.
    Column(
        modifier = maskedModifier
            .padding(start = 16.dp)
            .fillMaxWidth()
            .clickable(
                onClick = { onClick() }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,

        ) {
            // The icon and chevron pass null content descriptions, so only the title and subtitle
            // texts give the row its accessible meaning.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = title,

                    color = textNeutral,
                    style = label2
                )
                // A null subtitle emits neither the 2dp spacer nor the text. An empty string still
                // emits both.
                subtitle?.let {
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = it,
                        color = textNeutralMedium,
                        style = body2
                    )
                }
            }

            if (showChevron) {
                // The weighted spacer takes all leftover row width and pushes the chevron to the
                // end. The chevron's own 16dp end padding is the only end inset, because the outer
                // Column pads only the start.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp)
                )
            }
        }
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(start = 40.dp), // Indent the start
                color = borderNeutral,
                thickness = 1.dp
            )
        }
    }
}
