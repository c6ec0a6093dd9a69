/*
 * Callable object that hands each BottomSheetData it receives straight to the view model's
 * showBottomSheet, adding no logic.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.ui.shared.BottomSheetData

internal class ChangeCarBottomSheetFunction(val receiver: VehicleDetailsViewModel) : (BottomSheetData) -> Unit {

    override fun invoke(bottomSheetData: BottomSheetData) {
        receiver.showBottomSheet(bottomSheetData)
    }

}
