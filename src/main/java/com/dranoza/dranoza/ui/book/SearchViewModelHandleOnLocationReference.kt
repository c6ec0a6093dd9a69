/*
 * Binds a SearchViewModel as receiver into a one-argument function reference that passes each
 * LocationEvent to its handleOnLocation.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.events.locations.LocationEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [SearchViewModel.handleOnLocation]. */
internal class SearchViewModelHandleOnLocationReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SearchViewModel::class.java,
    "handleOnLocation",
    "handleOnLocation(Lcom/dranoza/dranoza/events/locations/LocationEvent;)V",
    0
), Function1<LocationEvent, Unit> {

    /**
     * The constructor accepts any receiver, so a null or non-SearchViewModel receiver fails only
     * here, when the cast runs.
     */
    override fun invoke(event: LocationEvent) {
        (receiver as SearchViewModel).handleOnLocation(event)
    }
}
