/*
 * Provides coroutine helpers tied to Android lifecycles: collecting a flow only while its owner is
 * started, keeping a broadcast receiver alive for async work, launching view-model work with error
 * and cleanup callbacks, and repeating an action with backoff until a condition holds or time runs
 * out.
 */
package com.dranoza.dranoza.helpers

import android.content.BroadcastReceiver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.onEach

fun <T> LifecycleOwner.collectWhenStarted(
    flow: Flow<T>,
    action: (T) -> Unit
): Job = lifecycleScope.launch {
    // Collection is cancelled when the owner drops below STARTED and restarts from the flow's
    // beginning on each return, so action never runs while stopped.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { action(it) }
    }
}

fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // The member goAsync is called, not this extension; the pending result keeps the broadcast
    // open until finish runs, even if block throws.
    val pendingResult = goAsync()
    // The scope is tied to no lifecycle, so the work outlives the receiver.
    CoroutineScope(SupervisorJob()).launch(context) {
        try {
            block()
        }
        finally {
            pendingResult.finish()
        }
    }
}

fun ViewModel.launch(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    error: ((Throwable) -> Unit)? = null,
    finallyAction: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launch(dispatcher) {
        try {
            block()
        } catch (t: Throwable) {
            // A null error callback means the exception is silently dropped.
            error?.invoke(t)
        } finally {
            finallyAction?.invoke()
        }
    }
}

// Falls back to the last received result when the timeout expires.
suspend fun <T> retryExponentialWithTimeout(
    action: suspend () -> T,
    successCondition: (T) -> Boolean,
    initialDelay: Long = 1000L,
    factor: Double = 2.0,
    timeout: Duration = 30.seconds
): T? {
    // Holds every emitted value, including failing ones, so the fallback returns the latest
    // attempt, or null if none completed.
    var lastResult: T? = null
    val actionFlow = flow { emit(action.invoke()) }
        .onEach {
            lastResult = it
            // Failing the condition makes the flow retry.
            if (!successCondition(it)) {
                throw Error()
            }
        }
        .retryExponential(initialDelay, factor)
    return withTimeoutOrNull(timeout) {
        actionFlow.lastOrNull()
    } ?: lastResult
}
