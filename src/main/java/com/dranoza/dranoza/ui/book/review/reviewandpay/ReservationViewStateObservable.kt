/*
 * Property delegate for a ReservationViewState. A read returns the stored value. A write stores
 * the new value and posts it to the ViewModel's viewStateLiveData with postValue, which may be
 * called from any thread.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.book.review.ReservationViewState

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ReservationViewStateObservable(private var value: ReservationViewState, private val model: ReviewAndPayViewModel) : ReadWriteProperty<Any?, ReservationViewState> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): ReservationViewState {
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ReservationViewState) {
        this.value = value
        model.viewStateLiveData.postValue(value)
    }
}
