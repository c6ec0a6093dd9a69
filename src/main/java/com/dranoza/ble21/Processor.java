/*
 * A command processing contract: process starts work with a dispatcher, sendCommand sends a
 * command, its bytes and a channel as a coroutine, and stopProcessing ends it.
 */
package com.dranoza.ble21;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.Channel;

public interface Processor {
    void process(CommandDispatcher commandDispatcher);

    Object sendCommand(Command command, byte[] bArr, Channel channel, Continuation continuation);

    void stopProcessing(boolean z);
}
