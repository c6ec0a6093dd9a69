/*
 * Shows text in which chosen substrings become clickable, each optionally bold or underlined and
 * each running its own action. Setting clickableText stores the content and rebuilds a
 * SpannableString through setText. If nothing was stored, the getter wraps the current plain text
 * instead. The link movement method set at construction lets taps reach the spans, and the
 * transparent highlight hides the press highlight.
 */
package com.dranoza.sharedui.components

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.dranoza.sharedui.components.domain.ClickableTextContent
import java.util.Objects

class LinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Stays null until clickableText is assigned.
     */
    private var currentContent: ClickableTextContent? = null
    var clickableText: ClickableTextContent
        get() = currentContent ?: ClickableTextContent(Objects.requireNonNull(text))
        set(value) {
            currentContent = value
            setText(value)
        }

    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    /**
     * Only the first occurrence of each part's text is linked. For fullText "Read the Terms and
     * Terms" with the part "Terms", the span covers 9 to 14 and the second "Terms" stays plain.
     */
    fun setText(clickableTextContent: ClickableTextContent) {
        val fullText = clickableTextContent.fullText
        val spannableString = SpannableString(fullText)
        clickableTextContent.clickableText.forEach { clickablePart ->
            val indexOfClickablePart = fullText.indexOf(clickablePart.text)
            // A part that is not found is skipped with return@forEach, and the remaining parts are
            // still processed.
            val startIndexOfClickablePart = if (indexOfClickablePart == -1) return@forEach else indexOfClickablePart
            val endIndexOfClickablePart = startIndexOfClickablePart + clickablePart.text.length

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A part with a null action is still clickable, but a tap does nothing.
                    clickablePart.action?.run()
                }

                // The link takes the view's current text color rather than the default link color,
                // and it is underlined only if its flag is set.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = clickablePart.isUnderline
                    ds.color = currentTextColor
                }
            }
            spannableString.setSpan(
                clickableSpan,
                startIndexOfClickablePart,
                endIndexOfClickablePart,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The bold and underline spans share the click span's exact range.
            if (clickablePart.isBold) {
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndexOfClickablePart,
                    endIndexOfClickablePart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (clickablePart.isUnderline) {
                spannableString.setSpan(
                    UnderlineSpan(),
                    startIndexOfClickablePart,
                    endIndexOfClickablePart,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The text is assigned last, so the view receives every span at once.
        text = spannableString
    }
}
