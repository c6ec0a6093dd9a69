/*
 * Property delegate for the search view's loading state: reads return the stored value, and each
 * write stores the value and then posts it to the presenter's loading-state LiveData.
 */
package com.dranoza.dranoza.ui.book

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SearchPresenterViewLoadingStateDelegate(
    initial: SearchViewLoadingState,
    private val presenter: SearchPresenter
) : ReadWriteProperty<Any?, SearchViewLoadingState> {
    private var value: SearchViewLoadingState = initial

    override fun getValue(thisRef: Any?, property: KProperty<*>): SearchViewLoadingState = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: SearchViewLoadingState) {
        this.value = value
        presenter.viewLoadingStateLiveData.postValue(value)
    }
}
