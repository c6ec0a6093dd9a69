/*
 * Adapts a Kotlin lambda to the java8.util Consumer interface, passing each accepted value, null
 * included, straight to the lambda.
 */
package com.dranoza.dranoza.ui.drive

import java8.util.function.Consumer

internal class FunctionConsumer : Consumer<Any> {
    private val function: (Any?) -> Unit

    override fun accept(t: Any?) {
        function(t)
    }

    constructor(function: (Any?) -> Unit) {
        this.function = function
    }
}
