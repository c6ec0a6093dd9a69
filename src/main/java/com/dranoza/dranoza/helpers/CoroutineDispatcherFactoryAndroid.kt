/*
 * A singleton that hands out the standard kotlinx Dispatchers. Each getter returns the same
 * dispatcher, captured once when the object is initialised.
 */
package com.dranoza.dranoza.helpers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object CoroutineDispatcherFactoryAndroid : CoroutineDispatcherFactory {

    private val defaultDispatcher = Dispatchers.Default
    private val mainDispatcher =  Dispatchers.Main

    private val ioDispatcher = Dispatchers.IO

    override val default: CoroutineDispatcher
        get() = defaultDispatcher

    /**
     * Narrows the type to MainCoroutineDispatcher. Code holding this object directly can reach
     * members such as immediate, while through the interface it stays a plain CoroutineDispatcher.
     */
    override val main: MainCoroutineDispatcher
        get() = mainDispatcher

    override val IO: CoroutineDispatcher
        get() = ioDispatcher
}
