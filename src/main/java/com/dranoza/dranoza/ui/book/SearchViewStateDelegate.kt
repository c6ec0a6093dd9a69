package com.dranoza.dranoza.ui.book

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * When this delegate is assigned a value, it propagates the value to both [SearchViewModel.viewStateLiveData] and
 * [SearchViewModel._searchViewState]
 */
class SearchViewStateDelegate(
    initialValue: SearchViewState,
    private val viewModel: SearchViewModel
) : ReadWriteProperty<Any?, SearchViewState> {

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): SearchViewState {
        return value
    }

    /**
     * The stored value is readable at once, but postValue reaches LiveData observers later on the
     * main thread, and quick successive posts may deliver only the last.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SearchViewState) {
        this.value = value
        viewModel.viewStateLiveData.postValue(value)
        viewModel._searchViewState.value = value
    }
}
