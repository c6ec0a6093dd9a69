/*
 * Backs a property whose reads return the last value set. Each write also posts that value to the
 * model's view-state LiveData.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Sets the view state and sends it to the livedata observer
 */
class ViewStateObservableDelegate<T>(initialValue: T, private val model: FloatingReviewAndReserveViewModel) :
    ReadWriteProperty<Any?, T> {

    private var value: T = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        // Every T passed in must be a FloatingReviewAndReserveViewState or this cast throws.
        model.viewStateLiveData.postValue(value as FloatingReviewAndReserveViewState)
    }
}
