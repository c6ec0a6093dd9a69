/*
 * Function object that forwards a given BottomSheetData to the view model's showBottomSheet, with
 * nothing added.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import com.dranoza.dranoza.ui.shared.BottomSheetData

internal class HandleSuccessNestedBottomSheetFunction(private val receiver: VehicleDetailsViewModel) : (BottomSheetData) -> Unit {

    override fun invoke(bottomSheetData: BottomSheetData) = receiver.showBottomSheet(bottomSheetData)
}
