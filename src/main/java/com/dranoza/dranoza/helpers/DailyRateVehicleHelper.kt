package com.dranoza.dranoza.helpers

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R

/**
 * Show DailyRateVehicleBottomSheet that contains information about daily rate vehicles
 **/

fun showDailyRateVehicleBottomSheet(
    actionShowBottomSheetDialog: SingleLiveEvent<ActionDialogInfoModel>,
    bottomSheetHelper: BottomSheetHelper,
) {
    // postValue lets this run off the main thread; the dialog data is delivered on the main
    // thread.
    actionShowBottomSheetDialog.postValue(
        bottomSheetHelper.getBottomSheetData(
            modalTitle = R.string.daily_rate_label,
            modalDescription = R.string.daily_rate_vehicle_message_detail,
            primaryText = R.string.got_it,
            isCancelable = true
        )
    )
}
