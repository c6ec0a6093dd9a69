/*
 * Callbacks for trip-list actions: opening location details, opening trip details and handling an
 * axle banner tap. goToTripDetailScreen has two overloads, one taking booking and completion flags
 * and one taking an ImageView.
 */
package com.dranoza.dranoza.ui.book.trips

import android.widget.ImageView

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation

interface MyTripsActionListener {
    fun goToLocationDetailsScreen(tripLocation: TripLocation)
    fun goToTripDetailScreen(trip: Trip, newFutureBooking: Boolean, isTripCompleted: Boolean)
    fun goToTripDetailScreen(trip: Trip, imageView: ImageView)
    fun onAxleBannerClicked(trip: Trip)
}
