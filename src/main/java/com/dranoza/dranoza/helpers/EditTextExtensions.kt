/*
 * Extensions that toggle password visibility and watch text changes on EditText and TextView.
 * Visibility is switched by swapping the transformation method, and handleCheckedChanged wraps
 * that swap with a save and restore of the selection. textChanges turns edits into a cold Flow
 * that begins with the current text. onTextChanged and afterTextChanged add plain listeners that
 * these functions never remove.
 */
package com.dranoza.dranoza.helpers

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import android.widget.TextView

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * The selection is captured before the swap and set again afterwards, so changing the
 * transformation method does not leave the cursor somewhere else.
 */
fun EditText.handleCheckedChanged(checked: Boolean) {
    val start = this.selectionStart
    val end = this.selectionEnd
    this.updatePassword(checked)
    this.setSelection(start, end)
}

fun EditText.updatePassword(shouldExpose: Boolean) =
    if (shouldExpose) {
        exposePassword()
    } else {
        hidePassword()
    }

fun EditText.exposePassword() {
    // A null transformation method shows the characters as typed.
    transformationMethod = null
}

fun EditText.hidePassword() {
    transformationMethod = PasswordTransformationMethod()
}

/**
 * Each collection registers its own watcher. awaitClose keeps the flow open and removes that
 * watcher when the collector is cancelled.
 */
fun EditText.textChanges(): Flow<String?> {
    return callbackFlow {
        val listener = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // trySend does not suspend, so it can run inside the UI callback. A null Editable
                // would be sent as the string "null".
                trySend(editable.toString())
            }

            override
            fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) { }

            override
            fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) { }
        }

        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }.onStart {
        // Emit the current text first so collectors start with the initial value
        emit(text.toString())
    }
}

/**
 * [reactionFunc] gets the whole current text on every edit.
 */
fun TextView.onTextChanged(reactionFunc: (CharSequence?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            reactionFunc(s)
        }
    })
}

/**
 * [reactionFunc] gets the live Editable after each edit.
 */
fun TextView.afterTextChanged(reactionFunc: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            reactionFunc(editable)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })
}
