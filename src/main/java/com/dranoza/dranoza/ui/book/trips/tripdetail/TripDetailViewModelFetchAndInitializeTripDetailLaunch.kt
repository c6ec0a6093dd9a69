/*
 * Loads the driver, stores it, then fetches trip detail for the given trip's reservationId; thrown
 * errors reach onError and onFinally always runs.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.model.Trip

suspend fun TripDetailViewModel.fetchAndInitializeTripDetailLaunch(
    trip: Trip,
    onError: ((Throwable) -> Unit)?,
    onFinally: (() -> Unit)?
) {
    try {
        val driver = driverRepository.getDriver()
        // Any non-success driver result skips every step below, leaving loading unchanged and
        // calling no error callback.
        if (driver is DriverResult.Success) {
            driverSuccess(driver.driver)
            val trip = reservationRepository.getTripDetail(trip.reservationId)
            handleTripDetailsResult(trip)
            setLoading(false)
        }
    } catch (e: Throwable) {
        onError?.invoke(e)
    } finally {
        onFinally?.invoke()
    }
}
