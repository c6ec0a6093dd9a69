package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * On all view state change.
 * Observing the view state inside the ViewModel and
 * update the live data in order to update the UI.
 */
internal class ViewStateDelegate(
        private var value: FloatingReviewAndReserveViewState?,
        private val viewModel: FlexReviewAndPayViewModel) : ReadWriteProperty<Any, FloatingReviewAndReserveViewState?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): FloatingReviewAndReserveViewState? = value

    /**
     * The value is stored before posting, so reads right after see it; postValue delivers on the
     * main thread later and may merge rapid updates.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: FloatingReviewAndReserveViewState?) {
        this.value = value
        viewModel.viewStateLiveData.postValue(value)
    }
}
