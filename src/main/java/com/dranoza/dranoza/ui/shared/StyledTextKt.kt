/*
 * Renders any CharSequence as a Material 3 Text by turning it into an AnnotatedString, using the
 * theme's neutral text color and body2 style unless others are given.
 */
package com.dranoza.dranoza.ui.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dranoza.android.uicomponents.theme.body2
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.android.uicomponents.utils.toAnnotatedString

@Composable
fun StyledText(
    text: CharSequence,
    color: Color = textNeutral,
    style: TextStyle = body2
) {
    Text(text = text.toAnnotatedString(), color = color, style = style)
}
