/*
 * Versions of "first element" lookups that return a caller-given default instead of null.
 */
package com.dranoza.dranoza.helpers

/**
 * Scans in iteration order and returns the first match, or default when nothing matches or the
 * collection is empty.
 */
fun <T> Collection<T>.firstOrElse(default: T, predicate: (T) -> Boolean): T {
    for (element in this) {
        if (predicate(element)) {
            return element
        }
    }

    return default
}

/**
 * Unlike firstOrNull, a null first element is returned as is when T is nullable.
 */
fun <T> Collection<T>.firstOrElse(default: T): T {
    return if (this.isNotEmpty()) {
        this.first()
    } else {
        default
    }
}
