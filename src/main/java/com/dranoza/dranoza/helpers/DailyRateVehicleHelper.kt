/*
 * Posts the bottom sheet that explains daily rate vehicles onto a single live event, so an
 * observer shows it once. BottomSheetHelper builds it from fixed string resources, and the user
 * can dismiss it.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BottomSheetData

/**
 * Show DailyRateVehicleBottomSheet that contains information about daily rate vehicles
 **/

fun showDailyRateVehicleBottomSheet(
    actionShowBottomSheetDialog: SingleLiveEvent<BottomSheetData>,
    bottomSheetHelper: BottomSheetHelper,
) {
    // postValue hands the value to the main thread, so this can be called from any thread.
    actionShowBottomSheetDialog.postValue(
        bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.daily_rate_label,
            promptTextId = R.string.daily_rate_vehicle_message_detail,
            buttonLabelId = R.string.got_it,
            isCancelable = true
        )
    )
}
