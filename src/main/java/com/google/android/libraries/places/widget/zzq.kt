/*
 * Turns a one-argument function into an androidx Observer whose onChanged just calls zza. Equality
 * and hash code come from the wrapped function, so separate wrappers of one function compare
 * equal.
 */
package com.google.android.libraries.places.widget

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class zzq(private val zza: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(next: Any?) {
        zza.invoke(next)
    }

    override fun equals(other: Any?): Boolean {
        // Both type checks must pass: an object that is not an Observer and a FunctionAdapter is
        // never equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = zza

}
