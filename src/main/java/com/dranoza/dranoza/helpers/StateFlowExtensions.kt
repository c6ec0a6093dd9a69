/*
 * Derives a StateFlow by applying mapper to each value of another, collecting it eagerly in the
 * given scope.
 */
package com.dranoza.dranoza.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T, M> StateFlow<T>.map(coroutineScope: CoroutineScope, mapper: (T)-> M): StateFlow<M> {
    val flow = object : Flow<M> {
        override suspend fun collect(collector: FlowCollector<M>) {
            this@map.collect {
                collector.emit(mapper(it))
            }
        }
    }
    // Seeding with mapper(value) gives the result a value at once; collecting a StateFlow replays
    // its current value, so mapper runs on it twice.
    return flow.stateIn(coroutineScope, SharingStarted.Eagerly, mapper(value))
}
