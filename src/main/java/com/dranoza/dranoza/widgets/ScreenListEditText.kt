/*
 * An EditText that adds an error entry to its drawable state while inError is true, and drops
 * focus when the Back key is released before the keyboard sees it.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class ScreenListEditText(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Whether the error drawable state is applied to the EditText
     */
    var inError: Boolean = false
        set(value) {
            field = value
            // Posted to the main looper, so the new state is drawn on a later pass of the main
            // thread rather than inside the setter.
            Handler(Looper.getMainLooper()).post { refreshDrawableState() }
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved because mergeDrawableStates writes into this array and needs
        // room for ERROR_STATE's single entry.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (inError) View.mergeDrawableStates(drawableState, ERROR_STATE)
        return drawableState
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
