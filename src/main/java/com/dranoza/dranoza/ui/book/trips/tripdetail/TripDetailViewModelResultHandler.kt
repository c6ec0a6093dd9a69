package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.api.repositories.GeocodeResult
import com.dranoza.dranoza.api.repositories.Result

// Dispatches a result to one of the view model's handlers selected by the id given at construction.
class TripDetailViewModelResultHandler(private val model: TripDetailViewModel, private val `$id`: Int) :
    Function1<Any, Unit> {
    override fun invoke(value: Any)  {
        // An id whose handler expects a different value type throws ClassCastException at the
        // cast, not in the handler.
        when (`$id`) {
            0 -> model.handleAxle(value as Result<*>)
            1 -> model.handleStartLocationGeocode(value as GeocodeResult)
            else -> model.handleReturnLocationGeocode(value as GeocodeResult)
        }
    }
}
