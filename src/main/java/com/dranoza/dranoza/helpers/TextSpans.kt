package com.dranoza.dranoza.helpers

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the spanned text followed by [suffix], without changing the text itself (so a card number
 * shows as "4111 1111 ..." while the field still holds only digits).
 */
open class SuffixSpan(private val suffix: String) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
        }
        return (paint.measureText(text, start, end) + paint.measureText(suffix)).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawn = StringBuilder(text.subSequence(start, end)).append(suffix).toString()
        canvas.drawText(drawn, x, y.toFloat(), paint)
    }
}

/**
 * Shows a space after the spanned character (card number groups).
 */
class SpaceSpan : SuffixSpan(" ")

/**
 * Shows a slash after the spanned character (MM/YY expiry dates).
 */
class SlashSpan : SuffixSpan("/")
