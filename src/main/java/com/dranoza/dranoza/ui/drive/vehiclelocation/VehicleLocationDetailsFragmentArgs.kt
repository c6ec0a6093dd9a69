/*
 * Carries the required Trip argument for the vehicle location details screen and moves it into and
 * out of a Bundle or SavedStateHandle under the key "trip". Writers choose Parcelable or
 * Serializable storage by checking Trip's class at runtime. Readers accept either form and reject
 * a missing key or a null value with IllegalArgumentException. If Trip implements neither
 * interface, all four methods throw UnsupportedOperationException. The key string must stay the
 * same in every method, or reads will miss what writes stored.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.RequiresApi
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dranoza.dranoza.model.Trip

import java.io.Serializable

data class VehicleLocationDetailsFragmentArgs(
        val trip: Trip
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a Trip that implements both interfaces is stored as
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

    /**
     * Annotated for API level M and above, like fromSavedStateHandle.
     */
    @RequiresApi(Build.VERSION_CODES.M)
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
        fun fromBundle(bundle: Bundle): VehicleLocationDetailsFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the app's Trip
            // class when it unparcels the value.
            bundle.setClassLoader(VehicleLocationDetailsFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // A stored null comes back as null and is rejected below; a value of another
                    // type fails this cast with ClassCastException.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, because trip is non-null.
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            // Every path that leaves __trip null has already thrown, so it is non-null here.
            return VehicleLocationDetailsFragmentArgs(__trip)
        }

        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VehicleLocationDetailsFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // The handle's get is typed by the Trip? variable it is assigned to.
                    __trip = savedStateHandle["trip"]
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
            return VehicleLocationDetailsFragmentArgs(__trip)
        }
    }
}
