/*
 * Holds the one required TripCompletedNavigationRequest argument for a destination and converts it
 * to and from a Bundle or a SavedStateHandle under the key "request". The write methods store it
 * as Parcelable if the type allows, otherwise as Serializable, and throw
 * UnsupportedOperationException if it is neither. The read methods need the key to be present with
 * a non-null value and throw IllegalArgumentException otherwise, so toBundle output read by
 * fromBundle gives back an equal argument object.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest
import java.io.Serializable

data class EndTripDummyCameraFragmentArgs(
  val request: TripCompletedNavigationRequest
) : NavArgs {
  /**
   * The casts to Parcelable and Serializable can't be proven by type alone; the isAssignableFrom
   * check before each one guards it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val bundle = Bundle()
    // The check is on the declared class, not on the runtime object, so every instance takes the
    // same branch; Parcelable wins if the type implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
      bundle.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
      bundle.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return bundle
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
      // Uses the same key as toBundle, so fromSavedStateHandle reads back exactly what this
      // writes.
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EndTripDummyCameraFragmentArgs {
      // Setting this class loader lets the bundle rebuild a Parcelable request from this app's
      // classes when the value is read.
      bundle.setClassLoader(EndTripDummyCameraFragmentArgs::class.java.classLoader)
      val __request : TripCompletedNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
          // The stored value is cast to the nullable type, so a value of another type under
          // "request" fails here with ClassCastException.
          __request = bundle.get("request") as TripCompletedNavigationRequest?
        } else {
          throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, so the
        // message shows which of the two cases happened.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return EndTripDummyCameraFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndTripDummyCameraFragmentArgs {
      val __request : TripCompletedNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(TripCompletedNavigationRequest::class.java)) {
          __request = savedStateHandle.get<TripCompletedNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(TripCompletedNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return EndTripDummyCameraFragmentArgs(__request)
    }
  }
}
