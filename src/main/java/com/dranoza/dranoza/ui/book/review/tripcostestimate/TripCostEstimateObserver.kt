/*
 * Lets a plain lambda receive LiveData updates: onChanged forwards each value, and FunctionAdapter
 * exposes the lambda so that equality follows it.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a plain function as a LiveData Observer, comparing by the wrapped function
internal class TripCostEstimateObserver<T : Any>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: kotlin.Any?): Boolean {
        val thisFunction = this.functionDelegate

        // Any Observer that is also a FunctionAdapter with an equal delegate matches, not only
        // this class.
        return other is Observer<*> &&
                other is FunctionAdapter &&
                thisFunction == other.functionDelegate
    }

    /**
     * Hashing the same delegate keeps this consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
