/*
 * Compose helpers for displaying text. BulletedParagraph draws a black dot beside a line of text,
 * sizing the dot from the style's font size. LinkTextView underlines listed substrings of a full
 * string and runs an item's action when a tap lands on it. The annotated text is built first, and
 * each item's start offset is recorded in itemStarts at the same time. Text then reports its
 * layout into remembered state, and the tap handler uses that layout to turn the tap point into a
 * character offset, which it checks against the recorded starts. toAnnotatedString converts an
 * Android Spanned into an AnnotatedString, keeping only foreground colours.
 */
package com.dranoza.android.uicomponents.utils

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import com.dranoza.sharedui.components.domain.ClickableTextContent

@Composable
fun BulletedParagraph(
    textStyle : TextStyle,
    text: String,
    modifier: Modifier
) {
    val dimen = LocalDensity.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The sp font size becomes Dp through the current density. At font scale 1, 16sp gives a
        // 16dp size, an 8dp bullet and 3.2dp padding.
        val fontSize : Dp = with(dimen) { textStyle.fontSize.toDp() }
        val bulletSize : Dp = fontSize / 2.0f
        val bulletPadding = fontSize / 5.0f
        Canvas(
            modifier = Modifier
                .padding(start = bulletPadding, top = bulletPadding, end = bulletPadding)
                .size(bulletSize)) {
            // The circle fills the square canvas: it is centred and its radius is half the width.
            drawCircle(
                color = Color.Black,
                center = Offset(x = size.width / 2, y = size.height / 2),
                radius = size.width / 2
            )
        }
        Text(
           text = text,
           style = textStyle
        )
    }
}

@Composable
fun LinkTextView(content: ClickableTextContent, textStyle: TextStyle, modifier: Modifier) {

    val fullText = content.fullText
    val clickablePart = content.clickableText
    // This holds each item's offset in fullText, or -1 when the item was not found. The tap
    // handler reads these values.
    val itemStarts = IntArray(clickablePart.size) { -1 }
    val annotatedTextBuilder =  AnnotatedString.Builder().apply {
        pushStringAnnotation(tag = "link", annotation = "link")
        // With no items, the whole text is appended here, and the loop and the trailing append do
        // nothing.
        if (clickablePart.isEmpty()) {
            append(fullText)
        }

        var lastIndex = 0
        for ((index, item) in clickablePart.withIndex()) {
            // The search starts after the previous match, so items must appear in list order. For
            // "Read terms and privacy" with ["terms", "privacy"], "terms" starts at 5 and
            // lastIndex becomes 10. "privacy" is then found at 15, and " and " is appended first.
            val start = fullText.indexOf(item.text, lastIndex)
            if (start != -1) {
                itemStarts[index] = start
                // Unmatched items add no text of their own. Together with the trailing append, the
                // built text therefore equals fullText, so layout offsets line up with itemStarts.
                append(fullText.subSequence(lastIndex, start).toString())

                // Style the specific part.
                withStyle(
                    style = SpanStyle(
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(item.text)
                }
                lastIndex = start + item.text.length
            }
        }
        // Text after the last clickable part.
        if (clickablePart.isNotEmpty()) {
            append(fullText.subSequence(lastIndex, fullText.length).toString())
        }
    }
    val annotatedText = annotatedTextBuilder.toAnnotatedString()

    // The tap handler is restarted only when the text or items change, so it reads the latest
    // layout through this state.
    var textLayoutResult = remember {
        mutableStateOf<TextLayoutResult?>(null)
    }

    // Create pointer input modifier.
    val pointerInputModifier =
        modifier.pointerInput(fullText, clickablePart) {
            detectTapGestures { pos ->
                textLayoutResult.value?.let { layoutResult ->
                    val position = layoutResult.getOffsetForPosition(pos)
                    // The first item in list order whose recorded range contains the tapped offset
                    // is chosen. Items that were not found are skipped.
                    val component = clickablePart.withIndex().firstOrNull { (index, item) ->
                        val start = itemStarts[index]
                        start != -1 && position in start..(start + item.text.length)
                    }?.value

                    component?.let {
                        // If the matched item has no action, nothing happens.
                        it.action?.run()
                    }
                }
            }
        }

    Text(
        text = annotatedText,
        modifier = pointerInputModifier,
        style = textStyle,
        onTextLayout = { result ->
            textLayoutResult.value = result
        }
    )
}

/**
 * The plain text is appended first, so each span's start and end from the Spanned can be used
 * directly. All spans except ForegroundColorSpan are dropped.
 */
fun CharSequence.toAnnotatedString(): AnnotatedString {
    return buildAnnotatedString {
        val charSequence = this@toAnnotatedString
        append(charSequence.toString())
        if (charSequence is Spanned) {
            for (span in charSequence.getSpans(0, charSequence.length, Any::class.java)) {
                if (span is ForegroundColorSpan) {
                    addStyle(
                        style = SpanStyle(color = Color(span.foregroundColor)),
                        start = charSequence.getSpanStart(span),
                        end = charSequence.getSpanEnd(span),
                    )
                }
            }
        }
    }
}
