/*
 * Declares a file-private PointerInputEventHandler object whose suspending invoke, run inside a
 * PointerInputScope, returns immediately without awaiting any event.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Receives pointer input without acting on it.
 */
private val WaitForCarDelayMoreThanTenMinutesPointerHandler =
    object : PointerInputEventHandler {
        override suspend fun PointerInputScope.invoke() {}
    }
