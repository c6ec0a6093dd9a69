/*
 * Carries the one required trip argument for the cancel screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "trip". Both write paths store the trip as Parcelable
 * when the Trip class implements it and otherwise as Serializable. They throw
 * UnsupportedOperationException if Trip implements neither. Both read paths throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has a
 * trip.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class CancelTripFragmentArgs(
  val trip: Trip
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Trip that implements both interfaces is written as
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
   * Mirrors toBundle, but writes into a SavedStateHandle.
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
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CancelTripFragmentArgs {
      // Sets the class loader so the trip can be unparcelled with the app's classes.
      bundle.setClassLoader(CancelTripFragmentArgs::class.java.classLoader)
      val __trip : Trip?
      if (bundle.containsKey("trip")) {
        // This check only guards the cast; the stored value is read the same way whichever
        // interface applies.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          __trip = bundle.get("trip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key fails instead of falling back, because trip has no default value.
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      return CancelTripFragmentArgs(__trip)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CancelTripFragmentArgs {
      val __trip : Trip?
      if (savedStateHandle.contains("trip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          __trip = (savedStateHandle.get("trip") as Trip?)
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
      return CancelTripFragmentArgs(__trip)
    }
  }
}
