package com.dranoza.ble21

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommandProcessor {
    private val coroutineScope: CoroutineScope = GlobalScope
    private val queueChannel = Channel<CommandRequest>(Channel.UNLIMITED)
    private var processing: Boolean = false
    private var processingJob: Job? = null
    lateinit var dispatcher : BrainController
    private var commandSerialNumber = 0

    /**
     * Starts the dispatch loop, unless one is already running.
     */
    fun startProcessing() {
        processing = true
        if (processingJob?.isActive != true) {
            processingJob = coroutineScope.launch { processCommands() }
        }
    }

    /**
     * Lets the dispatch loop end after the request it is working on.
     */
    fun stopProcessing() {
        processing = false
    }

    /**
     * Suspends until the dispatch loop completes this request's deferred. An exception thrown by
     * dispatchCommand is rethrown here from await.
     */
    suspend fun sendCommand(command: Command, additionalData: ByteArray): Response {
        val response = CompletableDeferred<Response>()
        val commandRequest = CommandRequest(
            command,
            additionalData = additionalData,
            serialNumber = commandSerialNumber++,
            response = response
        )
        // The channel is unlimited, so send never waits for space. Requests are dispatched in send
        // order.
        queueChannel.send(commandRequest)
        return response.await()
    }

    /**
     * Processes the queued commands one at a time, pausing 300 ms after each,
     * until the channel is closed or processing has been stopped.
     */
    private suspend fun processCommands() {
        for (commandRequest in queueChannel) {
            try {
                val response = dispatcher.dispatchCommand(commandRequest)
                commandRequest.response?.complete(response)
            } catch (e: Exception) {
                // A failure goes only to the waiting caller and does not end the loop, so later
                // requests still run.
                commandRequest.response?.completeExceptionally(e)
            }
            delay(300)
            // Checked only after a dispatch and its pause, so stopping never interrupts a request
            // in progress.
            if (!processing) return
        }
    }
}
