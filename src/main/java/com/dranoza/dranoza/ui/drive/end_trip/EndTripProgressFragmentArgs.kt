/*
 * Wraps the single trip argument of the end-trip progress destination and converts it to and from
 * a Bundle or a SavedStateHandle under the key "trip". The to... methods choose Parcelable or
 * Serializable storage from the Trip class. The from... factories read the key back and throw
 * IllegalArgumentException when it is absent or null. The rules match EndTripInfoFragmentArgs,
 * minus the home country code.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class EndTripProgressFragmentArgs(
    val trip: Trip
) : NavArgs {
    /**
     * Returns a new Bundle on each call; the Parcelable test looks at the Trip class, so the
     * chosen branch is the same for every trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EndTripProgressFragmentArgs {
            // The class loader must be set before the get below so that a parcelled Trip can be
            // rebuilt from this app's classes.
            bundle.setClassLoader(EndTripProgressFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Reached only when the key exists; the smart cast after this null check lets the
                // constructor take a non-null Trip.
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return EndTripProgressFragmentArgs(__trip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndTripProgressFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // A stored value of another type surfaces as ClassCastException at this cast.
                    __trip = savedStateHandle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return EndTripProgressFragmentArgs(__trip)
        }
    }
}
