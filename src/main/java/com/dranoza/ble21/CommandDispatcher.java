/*
 * One callback that takes a CommandRequest and completes through a coroutine Continuation.
 */
package com.dranoza.ble21;

import kotlin.coroutines.Continuation;

public interface CommandDispatcher {
    Object dispatchCommand(CommandRequest commandRequest, Continuation continuation);
}
