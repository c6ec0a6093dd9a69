package com.dranoza.dranoza.ui.drive.cancel

import com.dranoza.dranoza.ui.mvp.NavigationRequest

import java.io.Serializable

/**
 * Serializable so the optional credit can travel inside the starting intent's bundle.
 */
data class CancelTripSuccessNavigationRequest(
        val appliedCredit: AppliedCredit?) : NavigationRequest(), Serializable
