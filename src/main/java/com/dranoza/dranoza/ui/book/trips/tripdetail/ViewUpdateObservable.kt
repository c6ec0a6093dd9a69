/*
 * Property delegate that stores a Boolean and calls updateView on the given view model after every
 * write, whatever the new value; reads return the stored value.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

private class ViewUpdateObservable(initial: Boolean, val viewModel: TripDetailViewModel) :
    ReadWriteProperty<TripDetailViewModel, Boolean> {
    private var value: Boolean = initial
    override fun getValue(thisRef: TripDetailViewModel, property: KProperty<*>): Boolean {
        return this.value
    }

    override fun setValue(thisRef: TripDetailViewModel, property: KProperty<*>, value: Boolean) {
        this.value = value
        viewModel.updateView()
    }
}
