/*
 * Carries the one required tripLocation argument for the location-details screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "tripLocation". toBundle and
 * toSavedStateHandle store the value as Parcelable if TripLocation implements it, otherwise as
 * Serializable. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is missing or holds null. Writers and readers share the
 * same key string, so changing it on one side only would make every read fail as missing.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.TripLocation
import java.io.Serializable

data class LocationDetailsFragmentArgs(
  val tripLocation: TripLocation
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime value, so every instance takes the same
    // branch; Parcelable is tested first, so a type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TripLocation::class.java)) {
      result.putParcelable("tripLocation", this.tripLocation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripLocation::class.java)) {
      result.putSerializable("tripLocation", this.tripLocation as Serializable)
    } else {
      throw UnsupportedOperationException(TripLocation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  /**
   * Follows the same Parcelable-first choice as toBundle, but stores the value as an entry in a
   * fresh handle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripLocation::class.java)) {
      result.set("tripLocation", this.tripLocation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripLocation::class.java)) {
      result.set("tripLocation", this.tripLocation as Serializable)
    } else {
      throw UnsupportedOperationException(TripLocation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationDetailsFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal the stored
      // TripLocation with this app's classes.
      bundle.setClassLoader(LocationDetailsFragmentArgs::class.java.classLoader)
      val __tripLocation : TripLocation?
      if (bundle.containsKey("tripLocation")) {
        if (Parcelable::class.java.isAssignableFrom(TripLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(TripLocation::class.java)) {
          // The cast to a nullable type lets a stored null reach the check below, while a stored
          // value of another type fails here with ClassCastException.
          __tripLocation = bundle.get("tripLocation") as TripLocation?
        } else {
          throw UnsupportedOperationException(TripLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        // A present key holding null is rejected just like a missing key, because the property is
        // non-null.
        if (__tripLocation == null) {
          throw IllegalArgumentException("Argument \"tripLocation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripLocation\" is missing and does not have an android:defaultValue")
      }

      return LocationDetailsFragmentArgs(__tripLocation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationDetailsFragmentArgs {
      val __tripLocation : TripLocation?
      if (savedStateHandle.contains("tripLocation")) {
        if (Parcelable::class.java.isAssignableFrom(TripLocation::class.java) ||
            Serializable::class.java.isAssignableFrom(TripLocation::class.java)) {
          __tripLocation = savedStateHandle["tripLocation"]
        } else {
          throw UnsupportedOperationException(TripLocation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (__tripLocation == null) {
          throw IllegalArgumentException("Argument \"tripLocation\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripLocation\" is missing and does not have an android:defaultValue")
      }

      return LocationDetailsFragmentArgs(__tripLocation)
    }
  }
}
