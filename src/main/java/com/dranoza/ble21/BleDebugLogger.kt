/*
 * Publishes log lines to collectors of a shared flow, prefixing errors with "ERR: ".
 */
package com.dranoza.ble21

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BleDebugLogger : Logger{

    private val _logFlow = MutableSharedFlow<String>(extraBufferCapacity = Channel.UNLIMITED)
    val logFlow = _logFlow.asSharedFlow()

    override fun logString(string: String) {
        // The unlimited extra buffer keeps tryEmit from failing for lack of space.
        _logFlow.tryEmit(string)
    }

    fun log(anything: Any) = logString(anything.toString())

    override fun error(string: String) {
        logString("ERR: $string")
    }
}
