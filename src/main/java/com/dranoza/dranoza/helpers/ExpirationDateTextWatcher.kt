/*
 * Formats an expiration date while it is typed into `textField`. The first two callbacks record
 * whether the edit added characters. `afterTextChanged` then pads the month, puts one slash span
 * on the second character, and moves focus to `nextView` once four characters are in.
 */
package com.dranoza.dranoza.helpers

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

class ExpirationDateTextWatcher internal constructor(
    private val textField: EditText,
    private val nextView: View
) :
    TextWatcher {
    private var beforeChange: String? = null
    private var changed = false
    private var changeWasAddition = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeChange = s.toString()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        changeWasAddition = count > before
        changed = s.toString() != beforeChange
    }

    override fun afterTextChanged(s: Editable) {
        // Typing "3" first becomes "03", since no month starts with 3. A leading "1" is left as it
        // is, because 10 to 12 are possible.
        if (changeWasAddition && s.length == 1 && Character.getNumericValue(s[0]) >= 2) {
            prependLeadingZero(s)
        }
        // remove previous span
        val spans = s.getSpans(0, s.length, SlashSpan::class.java)
        for (span in spans) {
            s.removeSpan(span)
        }
        addDateSlash(s)
        // The slash is a span, not a character, so a cursor at 4 means MMYY is complete.
        if (textField.selectionStart == 4) {
            nextView.requestFocus()
        }
    }

    private fun prependLeadingZero(s: Editable) {
        val firstChar = s[0]
        // Turns "5" into "05". The edit re-enters this watcher, but the text then has length 2, so
        // no second padding happens.
        s.replace(0, 1, "0").append(firstChar)
    }

    private fun addDateSlash(s: Editable) {
        // only add once there are at least two characters
        if (2 <= s.length) {
            s.setSpan(SlashSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
