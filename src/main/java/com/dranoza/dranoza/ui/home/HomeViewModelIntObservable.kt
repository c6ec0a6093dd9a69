/*
 * Property delegate that calls the view model's updateBadgeCount after every assignment, whether
 * or not the value changed.
 */
package com.dranoza.dranoza.ui.home

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class HomeViewModelIntObservable<T>(initialValue: T, private val viewModel: HomeViewModel) :
    ObservableProperty<T>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: T,
        newValue: T
    ) {
        viewModel.updateBadgeCount()
    }
}
