/*
 * Carries a trip and a home country code into a navigation destination and back out, moving them
 * between this data class and either a Bundle or a SavedStateHandle. The two to... methods write
 * the trip under "trip" and the code under "homeCountryISO", and the two from... factories read
 * the same keys, so renaming a key means changing all four places. Both factories throw
 * IllegalArgumentException for a missing or null value rather than build a partial object.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class EndTripInfoFragmentArgs(
    val trip: Trip,
    val homeCountryISO: String
) : NavArgs {
    /**
     * The Parcelable test looks at the Trip class, not the instance, so every call takes the same
     * branch. Parcelable wins when Trip implements both interfaces. The last branch throws because
     * a Bundle cannot hold an arbitrary object.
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
        result.putString("homeCountryISO", this.homeCountryISO)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and branch order, for handing arguments to a ViewModel
     * through a SavedStateHandle instead of a Bundle.
     */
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
        result.set("homeCountryISO", this.homeCountryISO)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EndTripInfoFragmentArgs {
            // The class loader is set before any read so that a parcelled Trip can be rebuilt from
            // this app's classes; without it the get below can fail to find the Trip class.
            bundle.setClassLoader(EndTripInfoFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The untyped get returns whatever was stored, Parcelable or Serializable, and
                    // the cast accepts either; a non-null value of another type makes the cast
                    // throw ClassCastException.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails just like a missing key, so a
                // constructed args object always holds non-null values.
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            val __homeCountryISO : String?
            if (bundle.containsKey("homeCountryISO")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and both cases fail the check below.
                __homeCountryISO = bundle.getString("homeCountryISO")
                if (__homeCountryISO == null) {
                    throw IllegalArgumentException("Argument \"homeCountryISO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeCountryISO\" is missing and does not have an android:defaultValue")
            }
            return EndTripInfoFragmentArgs(__trip, __homeCountryISO)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndTripInfoFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The stored type is not checked before this cast, so a wrong type surfaces as
                    // ClassCastException here rather than as an argument error.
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
            val __homeCountryISO : String?
            if (savedStateHandle.contains("homeCountryISO")) {
                __homeCountryISO = savedStateHandle.get("homeCountryISO")
                if (__homeCountryISO == null) {
                    throw IllegalArgumentException("Argument \"homeCountryISO\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeCountryISO\" is missing and does not have an android:defaultValue")
            }
            return EndTripInfoFragmentArgs(__trip, __homeCountryISO)
        }
    }
}
