/*
 * Builds the intent that opens the cancel screen, storing the trip under the key the activity
 * reads back.
 */
@file:JvmName("CancelTripActivityKt")

package com.dranoza.dranoza.ui.book.trips.cancel

import android.content.Context
import android.content.Intent
import com.dranoza.dranoza.model.Trip

const val TRIP_EXTRA = "TRIP_EXTRA"

fun Trip.createCancelIntent(context: Context): Intent = Intent(context, CancelTripActivity::class.java).apply {
    putExtra(TRIP_EXTRA, this@createCancelIntent)
}
