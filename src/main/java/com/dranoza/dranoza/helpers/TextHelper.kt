package com.dranoza.dranoza.helpers

/**
 * Example: 0 gives "1". The result is text, not an Int.
 */
fun Int.toOneBasedIndex() =
    (this + 1).toString()

const val EM_DASH = "\u2014"
