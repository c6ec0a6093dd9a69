/*
 * Posts a navigation request built from the trip's reservation id and the redirect's auth code, so
 * observers can open the connected insurance screen.
 */
package com.dranoza.dranoza.ui.book.review.update

import com.dranoza.dranoza.model.AxleRedirectData
import com.dranoza.dranoza.ui.axle.AxleConnectedNavigationRequest

internal fun UpdateReservationViewModel.handleAxleRedirectResponseBody(data: AxleRedirectData, OnError: ((Throwable) -> Unit)?, OnFinally: (() -> Unit)?) {
try {
        // Nothing is posted without a trip or reservation id, yet OnFinally still runs.
        trip?.reservationId?.let {
            val navigateToAxleRequest = AxleConnectedNavigationRequest(it, data.authCode)
            navigateToAxleInsuranceConnectedEvent.postValue(navigateToAxleRequest)
        }
    } catch (ex: Throwable) {
        OnError?.invoke(ex)
    } finally {
        OnFinally?.invoke()
    }
}
