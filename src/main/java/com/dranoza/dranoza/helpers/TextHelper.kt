@file:JvmName("TextHelper")

package com.dranoza.dranoza.helpers

/**
 * Example: 0 gives "1". The result is text, not an Int.
 */
fun Int.toOneBasedIndex() =
    (this + 1).toString()

/**
 * True for null or "" (Java callers: TextHelper.isEmpty).
 */
fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

const val EM_DASH = "\u2014"
