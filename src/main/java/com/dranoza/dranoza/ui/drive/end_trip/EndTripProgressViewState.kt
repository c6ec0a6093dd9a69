/*
 * Holds what the end-trip progress screen shows. The got-it button appears only once loading has
 * stopped and an error type is set, for example isLoading false with RIDE_END_HOMEZONE_ERROR.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.providers.RideEndErrorType

data class EndTripProgressViewState(
    val isLoading: Boolean = false,
    val errorType: RideEndErrorType? = null,
    val mainMessage: String = "",
    val secondaryMessage: String = "",
    @DrawableRes val iconResource: Int = R.drawable.ic_parking_car,
    val showReportProgress: Boolean = false
) {
    val showGotItButton: Boolean get() = !isLoading && hasError
    val hasError: Boolean get() = errorType != null
}
