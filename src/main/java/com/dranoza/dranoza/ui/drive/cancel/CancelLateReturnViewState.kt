/*
 * Immutable snapshot of loading, cancel-button enablement and comment background drawable.
 */
package com.dranoza.dranoza.ui.drive.cancel

import androidx.annotation.DrawableRes

data class CancelLateReturnViewState(
    val showLoading: Boolean,
    val enableCancelTrip: Boolean,
    @DrawableRes val commentBackgroundResourceId: Int
)
