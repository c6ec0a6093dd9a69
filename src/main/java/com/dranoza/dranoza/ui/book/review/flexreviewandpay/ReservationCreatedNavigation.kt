/*
 * Decides where the app goes after a reservation is created. The reservation is posted to
 * recreateHomeActivityAction in both branches. When the trip asks for first-drive education or the
 * SHOW_FIRST_DRIVE_SCREEN flag is on, a UK_FLEX first-drive education request is also set on
 * actionNavigate.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationNavigationRequest
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant

class ReservationCreatedNavigation(
    private val viewModel: FloatingReviewAndReserveViewModel,
    private val reservation: ReservationNew,
    private val trip: Trip,
    private val onError: Function1<Throwable, Unit>? = null,
    private val onFinally: Function0<Unit>? = null
) {
    // Errors are handed to onError and not rethrown; onFinally always runs.
    fun run() {
        try {
            // Because || short-circuits, the feature switch is queried only when the trip itself
            // does not ask for education.
            if (trip.showFirstDriveEducation() || viewModel.featureSwitch.isEnabled(FeatureFlag.SHOW_FIRST_DRIVE_SCREEN)) {
                viewModel.recreateHomeActivityAction.postValue(reservation)
                // postValue queues its delivery, but assigning value delivers at once, so
                // observers can see this request before the recreate action.
                viewModel.actionNavigate.value = FirstDriveEducationNavigationRequest(FirstDriveEducationVariant.UK_FLEX)
            } else {
                viewModel.recreateHomeActivityAction.postValue(reservation)
            }
        } catch (throwable: Throwable) {
            onError?.invoke(throwable)
        } finally {
            onFinally?.invoke()
        }
    }
}
