/*
 * Adapts a one-argument function into an androidx Observer that forwards each onChanged value to
 * zza. Equality and hashing use the wrapped function, so two adapters around the same function
 * match.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class zzah(private val zza: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        zza.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter. Anything else, null
        // included, is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = zza

}
