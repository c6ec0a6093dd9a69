/*
 * Draws an outlined, pill-shaped secondary button inside DranozaTheme. A full-width Row centers a
 * Material Button with a flat surface background and a 1dp border in the given color. Inside the
 * button, a spinner is shown while loading; otherwise an optional label is followed by an optional
 * image. The label color is chosen from the enabled and destructive flags. When the text is not
 * blank, the button is tagged with a FullStory id built from that text.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fullstory.compose.fsId

import com.dranoza.android.uicomponents.theme.DranozaTheme
import com.dranoza.android.uicomponents.theme.colorPrimary
import com.dranoza.android.uicomponents.theme.iconBrand
import com.dranoza.android.uicomponents.theme.label2
import com.dranoza.android.uicomponents.theme.textBrand
import com.dranoza.android.uicomponents.theme.textDisabled
import com.dranoza.android.uicomponents.theme.textNegative

/**
 * The color parameter sets only the border. Content and background colors come from MaterialTheme,
 * so isDestructive changes the label color but never the border. The loading flag does not disable
 * clicks; only enabled does.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = colorPrimary, // border color
    isDestructive: Boolean = false,
    loading: Boolean = false,
    enabled: Boolean = true,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) {
    DranozaTheme {
        // Both the Row and the Button fill the width and keep a 48dp minimum, so the button spans
        // whatever width the caller's modifier allows.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = 48.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center,
        ) {
            // FullStory id: trimmed text with whitespace runs replaced by underscores
            val fullStoryId = text.trim().replace(Regex("\\s+"), "_")
            // For example, the text "  Save  my card " gives the id "Save_my_card". All-whitespace
            // text trims to an empty id, so no fsId modifier is added.
            Button(
                onClick = onClick,
                modifier = Modifier
                    .defaultMinSize(minWidth = 48.dp)
                    .fillMaxWidth()
                    .then(if (fullStoryId.isNotEmpty()) Modifier.fsId(fullStoryId) else Modifier),
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.primary,
                    disabledBackgroundColor = MaterialTheme.colors.surface,
                    disabledContentColor = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled),
                ),
                border = BorderStroke(1.dp, color),
                shape = RoundedCornerShape(100.dp),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
            ) {
                // The first matching branch wins, so a disabled destructive button gets
                // textDisabled, not textNegative.
                val textColor = when {
                    !enabled -> textDisabled
                    isDestructive -> textNegative
                    else -> textBrand
                }
                // While loading, the spinner replaces both the label and the icon. It is 24dp and
                // always drawn in iconBrand.
                if (loading) {
                    CircularProgressIndicator(
                        color = iconBrand,
                        modifier = Modifier.size(24.dp),
                    )
                } else {
                    // With empty text only the icon is drawn; with neither text nor icon the
                    // button has no content.
                    if (text.isNotEmpty()) {
                        Text(text = text, color = textColor, style = label2)
                    }
                    icon?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = null,
                        )
                    }
                }
            }
        }
    }
}
