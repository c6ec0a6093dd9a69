/*
 * Holds the loading state in a private field so reads are served locally without touching
 * LiveData. Because setValue uses postValue, observers get the update later on the main thread,
 * and several quick assignments may reach them only as the last one.
 */
package com.dranoza.dranoza.ui.book

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * When this delegate is assigned a value, it propagates the value to [SearchViewModel.viewLoadingStateLiveData]
 */
class SearchViewLoadingStateDelegate(
    initialValue: SearchViewLoadingState,
    private val viewModel: SearchViewModel
) : ReadWriteProperty<Any?, SearchViewLoadingState> {

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): SearchViewLoadingState {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SearchViewLoadingState) {
        this.value = value
        viewModel.viewLoadingStateLiveData.postValue(value)
    }
}
