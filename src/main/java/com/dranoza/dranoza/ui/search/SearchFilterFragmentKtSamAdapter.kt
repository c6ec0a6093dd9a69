/*
 * Wraps a Kotlin function as a lifecycle Observer whose equals and hashCode follow the wrapped
 * function, so two adapters around the same function compare equal as observers.
 */
package com.dranoza.dranoza.ui.search

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a lifecycle Observer
internal class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override val functionDelegate: Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
              functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
