/*
 * Adapts a Kotlin function to an RxJava Action1 by invoking it with each value.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import rx.functions.Action1

internal class LambdaAction1<T0>(private val function: (T0) -> Unit) : Action1<T0> {
    override fun call(t: T0) {
        function.invoke(t)
    }
}
