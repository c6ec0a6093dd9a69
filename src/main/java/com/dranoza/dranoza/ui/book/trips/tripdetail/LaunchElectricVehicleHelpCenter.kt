/*
 * Suspending extension on TripDetailViewModel that posts a navigation request to the
 * electric-vehicle help center when the help repository returns any sections or the network is
 * available, and otherwise fires the view model's no-internet dialog.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import com.dranoza.dranoza.tracking.getLocalyticsTrackingName
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest

internal suspend fun TripDetailViewModel.launchElectricVehicleHelpCenter(
    errorCallback: Function1<Throwable, Unit>?,
    finallyCallback: (() -> Unit)?
) {
    try {
        try {
            return if (helpCenterRepository.getElectricVehicleSections().isNotEmpty() ||
                networkHelper.isNetworkAvailable()
            ) {
                this.actionToElectricVehicleCenter.postValue(
                    ElectricVehicleHelpNavigationRequest(
                        trip,
                        this.getLocalyticsTrackingName()
                    )
                )
                Unit
            } else {
                this.actionShowNoInternetDialog.call()
            }
        } catch (t: Throwable) {
            // Any throwable is handed to errorCallback and swallowed, and is simply dropped when
            // that callback is null; finallyCallback runs on every path.
            errorCallback?.invoke(t)
            return Unit
        }
    } finally {
        finallyCallback?.invoke()
    }
}
