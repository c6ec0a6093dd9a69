package com.dranoza.dranoza.ui.drive.checkinhub

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R

/**
 * Centre icon of a check-in hub option once its rating is done, and before.
 */
@DrawableRes
val CHECKED_DRAWABLE_RES: Int = R.drawable.ic_check_brand

@DrawableRes
val UNCHECKED_DRAWABLE_RES: Int = R.drawable.ic_ellipse

/**
 * State of the check-in hub: the exterior and interior options (detail text, centre icon, whether
 * they can still be opened) and the submit button.
 */
data class CheckInHubViewState(
    val exteriorDetailText: String = "",
    val interiorDetailText: String = "",
    @DrawableRes val exteriorImageDrawable: Int = UNCHECKED_DRAWABLE_RES,
    @DrawableRes val interiorImageDrawable: Int = UNCHECKED_DRAWABLE_RES,
    val enableSubmitButton: Boolean = false,
    val updateExteriorView: Boolean = true,
    val updateInteriorView: Boolean = true,
    val showLoading: Boolean = false,
) {
    val isExteriorDone: Boolean get() = exteriorImageDrawable == CHECKED_DRAWABLE_RES
    val isInteriorDone: Boolean get() = interiorImageDrawable == CHECKED_DRAWABLE_RES
}
