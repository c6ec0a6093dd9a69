/*
 * Builds styled text in a SpannableStringBuilder. Each helper appends its text and spans exactly
 * the appended range, so chained calls style only their own part. SPAN_INCLUSIVE_EXCLUSIVE lets
 * text inserted at a span's start join it, while text inserted at its end does not.
 */
package com.dranoza.sharedui.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

inline fun styled(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    val preSpanLength = builder.length
    builder.builderAction()
    builder.setSpan(builder, preSpanLength, builder.length, SPAN_INCLUSIVE_EXCLUSIVE)
    return builder
}

fun SpannableStringBuilder.color(context: Context, colorRes: Int, text: CharSequence): SpannableStringBuilder {
    val span = ForegroundColorSpan(ContextCompat.getColor(context, colorRes))
    append(text)
    // The range is the appended text: after "Price: " (length 7), appending "10" makes length 9,
    // so the span covers 7 to 9.
    setSpan(span, length - text.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.bold(text: CharSequence): SpannableStringBuilder {
    val span = StyleSpan(Typeface.BOLD)
    append(text)
    setSpan(span, length - text.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.normal(text: CharSequence): SpannableStringBuilder {
    val span = StyleSpan(Typeface.NORMAL)
    append(text)
    setSpan(span, length - text.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.strikeThrough(text: CharSequence): SpannableStringBuilder {
    val span = StrikethroughSpan()
    append(text)
    setSpan(span, length - text.length, length, SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
