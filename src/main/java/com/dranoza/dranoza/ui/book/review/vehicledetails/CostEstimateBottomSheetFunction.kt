/*
 * Function object whose only job is passing the given BottomSheetData on to the view model's
 * showBottomSheet.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.ui.shared.BottomSheetData

internal class CostEstimateBottomSheetFunction(val receiver: VehicleDetailsViewModel) : (BottomSheetData) -> Unit {

    override fun invoke(bottomSheetData: BottomSheetData) {
        receiver.showBottomSheet(bottomSheetData)
    }

}
