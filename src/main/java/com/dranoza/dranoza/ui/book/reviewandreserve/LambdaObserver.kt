/*
 * Adapts a Kotlin function to a LiveData Observer, calling it on each change.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import androidx.lifecycle.Observer

internal class LambdaObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
