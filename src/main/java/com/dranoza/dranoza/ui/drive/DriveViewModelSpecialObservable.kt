package com.dranoza.dranoza.ui.drive

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Observable view state that posts every new value to the view state live data
class DriveViewModelSpecialObservable(
    initialValue: DriveViewState,
    private val viewModel: DriveViewModel,
) : ReadWriteProperty<Any?, DriveViewState> {
    private var current: DriveViewState = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): DriveViewState {
        return current
    }

    /**
     * Every assignment posts, even an unchanged value; the getter returns it at once, before
     * observers receive it.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: DriveViewState) {
        current = value
        viewModel.viewStateLiveData.postValue(value)
    }
}
