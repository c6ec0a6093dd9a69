/*
 * Renders a single-line, pill-shaped button inside DranozaTheme, placed in a full-width row at
 * least 48dp tall. The label is both the visible text and the source of a FullStory tag, which is
 * left off when the label is blank. The wrapContent flag decides whether the button shrinks to its
 * label or stretches across the row. The emphasized flag picks the label2 text style instead of
 * body2.
 */
package com.dranoza.android.uicomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsId
import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.label2

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    emphasized: Boolean = false,
    enabled: Boolean = true,
    wrapContent: Boolean = false,
    onClick: () -> Unit
) {
    DranozaTheme {
        // The row always fills the width, even when wrapContent is true, so a narrower button ends
        // up centred by the horizontal arrangement.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // FullStory id derived from the label, whitespace runs collapsed to underscores
            val fullStoryId = text.trim().replace(Regex("\\s+"), "_")
            // Example: " Save   changes " trims to "Save   changes" and then becomes
            // "Save_changes". A label of only spaces gives an empty id, so no fsId modifier is
            // added.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .then(
                        if (wrapContent) Modifier
                        else Modifier.fillMaxWidth()
                    )
                    .then(
                        if (fullStoryId.isNotEmpty()) Modifier.fsId(fullStoryId)
                        else Modifier
                    ),
                enabled = enabled,
                elevation = ButtonDefaults.elevation(),
                shape = RoundedCornerShape(
                    100.dp
                )
            ) {
                // With one line and an ellipsis, a long label is cut short instead of wrapping,
                // which keeps the button at its single-line height.
                Text(
                    text = text,
                    style = if (emphasized) label2 else body2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
