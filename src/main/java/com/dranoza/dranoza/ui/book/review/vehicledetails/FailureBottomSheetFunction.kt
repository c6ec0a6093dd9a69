/*
 * Function wrapper that forwards each bottom sheet it receives to showBottomSheet on the held view
 * model.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.ui.shared.BottomSheetData

internal class FailureBottomSheetFunction(
    private val receiver: VehicleDetailsViewModel
) : (BottomSheetData) -> Unit {

    override fun invoke(bottomSheetData: BottomSheetData) = receiver.showBottomSheet(bottomSheetData)
}
