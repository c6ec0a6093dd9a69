/*
 * Navigation request holding a trip, a view resource ID and a string resource ID used as its
 * label.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class FloatingTripCompletedNavigationRequest(
    val trip: Trip,
    @IdRes val viewId: Int,
    @StringRes val label: Int
) : NavigationRequest()
