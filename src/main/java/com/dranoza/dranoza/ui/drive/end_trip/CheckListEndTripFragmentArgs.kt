/*
 * Holds the two navigation arguments of the end-trip checklist screen, a trip and a home country
 * code, and converts them to and from a Bundle or a SavedStateHandle under the keys "trip" and
 * "homeCountryISO". The writers store the trip as Parcelable when its class implements that
 * interface and as Serializable otherwise, and the readers accept either form. Both readers throw
 * IllegalArgumentException when a key is absent or holds null, so an incomplete argument set
 * surfaces as an exception rather than as a null value.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class CheckListEndTripFragmentArgs(
    val trip: Trip,
    val homeCountryISO: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Trip that implements both interfaces is always written
        // as Parcelable. A Trip that implements neither cannot be stored, and an exception is
        // thrown.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same type choice as toBundle, so both forms store the trip identically.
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
        fun fromBundle(bundle: Bundle): CheckListEndTripFragmentArgs {
            // The class loader is set so that an unparcelled Trip can be resolved against this
            // app's classes.
            bundle.setClassLoader(CheckListEndTripFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // bundle.get returns whatever object was stored, so both the Parcelable and
                    // the Serializable form are cast back to Trip here.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // and the two cases give different messages.
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            val __homeCountryISO : String?
            if (bundle.containsKey("homeCountryISO")) {
                // getString returns null both for a null value and for a present key holding a
                // non-string value, and either case ends in the exception below.
                __homeCountryISO = bundle.getString("homeCountryISO")
                if (__homeCountryISO == null) {
                    throw IllegalArgumentException("Argument \"homeCountryISO\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeCountryISO\" is missing and does not have an android:defaultValue")
            }
            return CheckListEndTripFragmentArgs(__trip, __homeCountryISO)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CheckListEndTripFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // Mirrors fromBundle but reads from the handle, with the same checks for a
                    // missing key and a null value.
                    __trip = savedStateHandle.get<Trip?>("trip")
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            val __homeCountryISO : String?
            if (savedStateHandle.contains("homeCountryISO")) {
                __homeCountryISO = savedStateHandle["homeCountryISO"]
                if (__homeCountryISO == null) {
                    throw IllegalArgumentException("Argument \"homeCountryISO\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"homeCountryISO\" is missing and does not have an android:defaultValue")
            }
            return CheckListEndTripFragmentArgs(__trip, __homeCountryISO)
        }
    }
}
