/*
 * Marks where spaces should appear in a card number field without changing the text.
 * beforeTextChanged saves the old text and onTextChanged flags a real change. Then
 * afterTextChanged removes the old SpaceSpans and re-adds them at positions taken from cardData or
 * the default spacing.
 */
package com.dranoza.dranoza.helpers

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher

class CardNumberTextWatcher : TextWatcher {
    private var changed: Boolean = false
    private var beforeChange: String? = null

    var cardData: CardData? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changed = s.toString() != beforeChange
    }

    override fun afterTextChanged(s: Editable) {
        if (changed) {
            s.getSpans(0, s.length, SpaceSpan::class.java).forEach { s.removeSpan(it) }
            addSpans(
                s,
                cardData?.spacesIndex ?: getDefaultCardNumberSpacing()
            ) // spaces for an unknown card
        }
    }

    private fun addSpans(s: Editable, spacesIndex: IntArray) {
        val length = s.length
        spacesIndex.forEach {
            if (it <= length) {
                // Position p marks character p-1, so with spaces [4, 8] and the text "123456",
                // only index 3 is marked.
                s.setSpan(SpaceSpan(), it - 1, it, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        beforeChange = s.toString()
    }
}
