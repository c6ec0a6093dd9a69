package com.dranoza.dranoza.ui.drive.rating

import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From
import java.io.Serializable

/**
 * Opens the trip-completed (rating) screen for [trip]. [from] tells where the member came from;
 * when [showSavedMessage] is set, [message] is shown once the screen opens. Serializable because
 * Safe Args puts it in the argument bundle.
 */
class TripCompletedNavigationRequest(
    val trip: Trip,
    val from: From,
    val showSavedMessage: Boolean = false,
    @StringRes val message: Int = R.string.message_photos_saved
) : NavigationRequest(), Serializable
