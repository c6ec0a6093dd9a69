/*
 * Property delegate for the search view state: reads return the cached value, and each write
 * caches it and then posts it to the presenter's view-state LiveData for observers.
 */
package com.dranoza.dranoza.ui.book

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SearchPresenterViewStateDelegate(
    initial: SearchViewState,
    private val presenter: SearchPresenter
) : ReadWriteProperty<Any?, SearchViewState> {
    private var value: SearchViewState = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): SearchViewState = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SearchViewState) {
        this.value = value
        presenter.viewStateLiveData.postValue(value)
    }
}
