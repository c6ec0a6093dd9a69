/*
 * Renders a run of body text plus a bold, underlined link span in a single Compose Text. One
 * overload appends the link after a plain string; the other splits a string resource at its
 * first-argument placeholder and puts the link there. In both, the link carries a
 * LinkAnnotation.Url whose listener calls onClick with the same url. Style and color default to
 * theme values.
 */
package com.dranoza.dranoza.ui.shared

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dranoza.android.uicomponents.theme.body3
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.dranoza.R

@Composable
@Preview
fun TextWithLinkPreview() {
    DranozaLinkedText(
        modifier = Modifier.padding(16.dp),
        text = stringResource(id = R.string.drive_permissions_subtitle),
        linkText = stringResource(id = R.string.drive_permissions_subtitle_link),
        url = "url",
        onClick = {}
    )
}

@Composable
@Preview
fun TextWithLinkPreviewInside() {
    DranozaLinkedText(
        modifier = Modifier.padding(16.dp),
        stringRes = R.string.vehicle_location_details_support,
        linkText = stringResource(id = R.string.vehicle_location_details_support_link_text),
        onClick = {},
        url = "url"
    )
}

@Composable
fun DranozaLinkedText(
    modifier: Modifier,
    text: String,
    linkText: String,
    url: String,
    style: TextStyle = body3,
    color: Color = textNeutral,
    onClick: (url: String) -> Unit
) {
    val annotString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            append(text)
        }

        // Separates the text from the link; without this space the two would run together.
        append(' ')

        // The link keeps the caller's color but adds bold and underline, so it stands out only by
        // weight and decoration.
        withLink(
            LinkAnnotation.Url(
                url, TextLinkStyles(
                    SpanStyle(
                        color = color,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            ) { onClick(url) }
        ) {
            append(linkText)
        }
    }
    // The style applies to the whole text, while the span colors set inside the annotated string
    // take precedence over the style's color.
    Text(
        text = annotString,
        modifier = modifier,
        style = style
    )


}

/**
 * The url defaults to empty, and that value is still what onClick receives.
 */
@Composable
fun DranozaLinkedText(
    modifier: Modifier,
    @StringRes
    stringRes: Int,
    linkText: String,
    url: String = "",
    style: TextStyle = body3,
    color: Color = textNeutral,
    onClick: (url: String) -> Unit
) {
    // The link text is placed where the "%1$s" placeholder appears in the string resource
    val parts = stringResource(id = stringRes).split("%1\$s")
    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = color)) {
            // With no placeholder, split returns the whole string as its one part, so the link
            // follows it directly with no space.
            append(parts.first())
        }
        withLink(
            LinkAnnotation.Url(
                url, TextLinkStyles(
                    SpanStyle(
                        color = color,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            ) { onClick(url) }
        ) {
            append(linkText)
        }
        // Only the segment after the last placeholder is appended. For example, "Call %1$s today"
        // splits into "Call " and " today", which renders as "Call " + link + " today".
        if (parts.size > 1)
            withStyle(style = SpanStyle(color = color)) {
                append(parts.last())
            }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        style = style
    )

}
