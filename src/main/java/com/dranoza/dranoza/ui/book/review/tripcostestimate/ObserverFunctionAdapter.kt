/*
 * Lets a one-argument function act as a LiveData Observer: onChanged forwards each value to it,
 * and getFunctionDelegate exposes it so that equals and hashCode compare adapters by that
 * function.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Exposes a plain function as a lifecycle Observer; equality follows the wrapped function.
internal class ObserverFunctionAdapter (private val function: Function1<Any?,Unit>
): Observer<Any?>, FunctionAdapter { 
    override fun getFunctionDelegate(): Function<*> {
       return this.function
     }

    override fun onChanged(value: Any?) {
       function.invoke(value)
     }

    override fun equals(other: Any?): Boolean {
      if (other !is Observer<*>) {
        return false
      } 
      if (other !is FunctionAdapter) {
        return false
      } 
       // Only another Observer that is also a FunctionAdapter can match, and only if it wraps an
       // equal function.
       return getFunctionDelegate() == other.getFunctionDelegate()
     }

    override fun hashCode(): Int {
       return getFunctionDelegate().hashCode()
     }
}
