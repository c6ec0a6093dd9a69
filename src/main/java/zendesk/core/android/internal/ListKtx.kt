/*
 * List helpers that return new lists, swapping elements that match for a replacement, or appending
 * it when none match.
 */
package zendesk.core.android.internal

/**
 * Replaces every match: for [1,2,1], replacement 9 and predicate ==1, the result is [9,2,9].
 */
internal fun <T> List<T>.replace(replacement: T, predicate: (T) -> Boolean): List<T> {
    return map {
        if (predicate(it)) {
            replacement
        } else {
            it
        }
    }
}

internal fun <T> List<T>.replaceOrAppend(replacement: T, predicate: (T) -> Boolean): List<T> {
    // With no match the list grows by one, so [1,2] with 3 gives [1,2,3].
    return if (any { predicate(it) }) {
        replace(replacement, predicate)
    } else {
        this + replacement
    }
}
