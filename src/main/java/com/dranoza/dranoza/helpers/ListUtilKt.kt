/*
 * Returns the index of the first element whose mapped value equals wanted.
 */
package com.dranoza.dranoza.helpers

fun <T, K> List<T>.getFirstIndex(
    map: (T) -> K,
    wanted: K
) = indexOf(find { map(it) == wanted })
