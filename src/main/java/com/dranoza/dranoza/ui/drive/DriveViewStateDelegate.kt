/*
 * Holds a value as a Kotlin property delegate. Every assignment stores the value and also posts it
 * to the view model's view state LiveData, so observers see each new state.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class DriveViewStateDelegate<T>(private var value: T, private val viewModel: DriveFragmentViewModel) : ReadWriteProperty<Any?, T> {

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        return value
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T
    ) {
        this.value = value
        // The cast requires every assigned value to be a DriveViewState. postValue hands the value
        // to the main thread, and if several posts arrive before it runs, only the last one is
        // delivered.
        viewModel.viewStateLiveData.postValue(value as DriveViewState)
    }
}
