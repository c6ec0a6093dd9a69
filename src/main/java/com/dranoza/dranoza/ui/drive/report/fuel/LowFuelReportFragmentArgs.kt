/*
 * Navigation arguments holding the required Trip, converting it to and from a Bundle or
 * SavedStateHandle under the key "trip". Writing checks at runtime whether Trip is Parcelable or
 * Serializable and stores it as that type, throwing UnsupportedOperationException if it is
 * neither. Reading throws IllegalArgumentException when the key is absent or holds null, because
 * trip has no default and is non-null. The fragment obtains an instance through navArgs, which
 * builds it from the fragment's arguments bundle.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class LowFuelReportFragmentArgs(
    val trip: Trip
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Trip implementing both interfaces is stored as
        // Parcelable.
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
        // Same type choice as toBundle, so either form can be read back by fromSavedStateHandle.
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
        fun fromBundle(bundle: Bundle): LowFuelReportFragmentArgs {
            // Sets the class loader so the bundle can unmarshal the Trip class when it is read.
            bundle.setClassLoader(LowFuelReportFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // One cast covers both storage forms; a stored null is then rejected because
                    // trip is non-null.
                    __trip = bundle.get("trip") as Trip?
                    if (__trip == null) {
                        throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.")
                }
            } else {
                // With no default value, a missing key fails instead of producing args.
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return LowFuelReportFragmentArgs(__trip)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LowFuelReportFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // Read with the inferred type Trip?, then checked for null as in fromBundle.
                    __trip = savedStateHandle["trip"]
                    if (__trip == null) {
                        throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name + " must implement Parcelable or " +
                            "Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            return LowFuelReportFragmentArgs(__trip)
        }
    }
}
