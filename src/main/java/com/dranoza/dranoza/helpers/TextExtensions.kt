/*
 * Null-aware String helpers, plus a byte-to-hex formatter and a conversion to java8.util Optional.
 */
package com.dranoza.dranoza.helpers

import java.util.Objects
import java8.util.Optional

fun String?.blankToDefault(default: String): String = if (isNullOrBlank()) default else this

fun String?.isNotEmpty(): Boolean = !isNullOrEmpty()

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String?.nullOrEmpty(): Boolean = isNullOrEmpty()

fun String?.nullToEmpty(): String = this ?: EMPTY_STRING

/**
 * Each byte is masked to 0..255 and zero-padded: [10, -1] gives "[0x0a,0xff," before the last
 * comma becomes "]", or "0aff" when condensed. An empty array gives "[]".
 */
fun ByteArray.toHexString(condensed: Boolean = false): String {
    val str = StringBuilder(size * 4 + 2)
    if (!condensed) str.append('[')
    for (b in this) {
        if (!condensed) str.append("0x")
        val byte = b.toInt() and 0xff
        if (byte < 16) str.append('0')
        str.append(Integer.toHexString(byte))
        if (!condensed) str.append(',')
    }
    if (!condensed) {
        // Replace the trailing comma with the closing bracket
        if (isEmpty()) str.append(']') else str.replace((str.length - 1), str.length, "]")
    }
    return str.toString()
}

fun String?.toOptional(): Optional<String> {
    // Null and "" become empty, but a blank string such as " " is kept.
    if (nullOrEmpty()) {
        return Optional.empty()
    }
    return Optional.of(Objects.requireNonNull(this))
}

fun String?.toSentenceCase(): String? {
  return this?.lowercase()?.replaceFirstChar(Char::uppercase)
}
