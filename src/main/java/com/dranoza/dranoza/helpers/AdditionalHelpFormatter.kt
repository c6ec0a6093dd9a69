/*
 * Turns help items into one styled AnnotatedString for Compose. Paragraphs are appended as text,
 * with an underlined span annotated by the url_tag string when both link fields are set. Bullet
 * blocks are appended as a bold title followed by text for each entry. Between blocks, a new_line
 * string is added only if the text so far does not already end in "\n". Headers and any other item
 * types add nothing.
 */
package com.dranoza.dranoza.helpers

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.AdditionalHelpItem
import com.dranoza.dranoza.model.HelpItemType

object AdditionalHelpFormatter {

    fun format(items: List<AdditionalHelpItem>, resourceHelper: ResourceHelper): AnnotatedString {
        return buildAnnotatedString {
            items.forEach { item ->
                when (item.type) {
                    HelpItemType.PARAGRAPH -> {
                        if (item.hasLink()) {
                            withLinkApplied(item, resourceHelper)
                        } else {
                            append(item.text ?: "")
                        }

                        // The check looks at everything built so far, so consecutive paragraphs
                        // are separated without doubling an existing trailing "\n".
                        this@buildAnnotatedString.appendLineIfNeeded(resourceHelper = resourceHelper)
                    }

                    HelpItemType.BULLETS -> {
                        // A list that directly follows text not ending in "\n" starts on its own
                        // line.
                        this@buildAnnotatedString.appendLineIfNeeded(resourceHelper = resourceHelper)

                        item.items.orEmpty().forEach { bullet ->
                            append(resourceHelper.getString(R.string.bullet))
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(bullet.title)
                            }
                            // Each bullet ends with a literal "\n" and then the new_line string.
                            append(" ${bullet.text}\n")
                            append(resourceHelper.getString(R.string.new_line))
                        }
                    }
                    // Headers and unknown items are not shown.
                    else -> Unit
                }
            }
        }
    }

    private fun AnnotatedString.Builder.withLinkApplied(item: AdditionalHelpItem, resourceHelper: ResourceHelper) {
        val bodyText = item.text.orEmpty()
        // Safe to assert because format calls this only after hasLink() confirmed both fields are
        // non-blank.
        val linkText = item.linkText!!
        val linkUrl = item.link!!
        // Only the first occurrence gets linked. For example, the body "see FAQ or FAQ" with link
        // text "FAQ" gives start 4 and end 7, so only the first FAQ is underlined and annotated.
        val start = bodyText.indexOf(linkText)

        if (start >= 0) {
            val end = start + linkText.length
            append(bodyText.substring(0, start))
            // The URL annotation covers exactly the link text, from here up to pop().
            pushStringAnnotation(
                tag = resourceHelper.getString(R.string.url_tag),
                annotation = linkUrl,
            )
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                )
            ) { append(linkText) }
            pop()
            append(bodyText.substring(end))
        } else {
            // If the link text is not in the body, the whole body is shown plain, with no
            // annotation.
            append(bodyText)
        }
    }

    private fun AdditionalHelpItem.hasLink(): Boolean =
        !linkText.isNullOrBlank() && !link.isNullOrBlank()

    private fun AnnotatedString.Builder.appendLineIfNeeded(resourceHelper: ResourceHelper) {
        val currentText = toString()
        // Empty text gets no leading line break, so output that opens with a list does not start
        // with a blank line.
        if (currentText.isNotEmpty() && !currentText.endsWith("\n")) {
            append(resourceHelper.getString(R.string.new_line))
        }
    }
}
