package com.dranoza.dranoza.ui.book.trips.tripdetail

// Dispatches to one of the view model's actions selected by the id given at construction.
class TripDetailViewModelAction(private val model: TripDetailViewModel, private val `$id`: Int) :
    Function0<Unit> {
    override fun invoke() {
        // Any id other than 0 or 1 falls through to entering the driving license.
        when (`$id`) {
            0 -> model.openUnlockActivity()
            1 -> model.setUserNotDrivingAvailable()
            else -> model.goToEnterDrivingLicense()
        }
    }
}
