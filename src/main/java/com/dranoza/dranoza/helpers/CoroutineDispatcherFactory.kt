/*
 * Exposes main, IO and default dispatchers, so callers can be given any implementation.
 */
package com.dranoza.dranoza.helpers

import kotlinx.coroutines.CoroutineDispatcher

interface CoroutineDispatcherFactory {
    val main: CoroutineDispatcher
    val IO: CoroutineDispatcher
    val default: CoroutineDispatcher
}
