package com.dranoza.dranoza.ui.book.reviewandreserve

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegate to use when creating the view state our managed property; useful since we need
 * to assign the value to the presenter as well as save it in our delegated property.
 *
 * @param initial the initial view value for our managed property
 *
 * @param presenter our presenter class
 */
@Suppress("MemberVisibilityCanPrivate")
internal class ReviewAndPayViewStateDelegate(
    private val initial: ReviewAndPayViewState,
    private val presenter: ReviewAndPayPresenter
) : ReadWriteProperty<Any?, ReviewAndPayViewState> {
    /**
     * Starts at initial, so reads before any write return it without touching the presenter's
     * LiveData.
     */
    private var value: ReviewAndPayViewState = initial

    /**
     * Retrieve the current value of our delegated property
     *
     * @param thisRef currently unused; used for delegated properties scoped to classes
     *
     * @param property currently unused; used for delegated properties
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): ReviewAndPayViewState {
        return value
    }

    /**
     * Set or update the current value of our delegated property
     *
     * @param thisRef currently unused; used for delegated properties scoped to classes
     *
     * @param property currently unused; used for delegated properties
     *
     * @param value the value to use when updating our delegated property
     */
    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: ReviewAndPayViewState
    ) {
        // The local copy is updated first, so getValue returns the new state even while LiveData
        // observers run.
        this.value = value
        // Every write is mirrored to LiveData; LiveData.setValue must run on the main thread, so
        // writes here must too.
        presenter.viewStateLiveData.value = value
    }
}
