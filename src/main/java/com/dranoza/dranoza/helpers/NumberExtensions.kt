package com.dranoza.dranoza.helpers

/**
 * Extension function on [Int] datatype that checks whether the search function returned a position in the matched string
 */
fun Int.isFound() : Boolean {
    // Only -1 counts as not found, matching indexOf and indexOfFirst.
    return this != -1
}
