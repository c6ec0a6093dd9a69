/*
 * Wraps a function as a LiveData Observer that calls it on each change. The wrapper reports the
 * function as its delegate.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ReportDirtyCarObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Equality and hashCode follow the wrapped function. Any equality check finds an adapter
     * around the same function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
