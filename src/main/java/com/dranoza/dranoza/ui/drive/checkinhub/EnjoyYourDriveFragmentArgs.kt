/*
 * Moves the required EnjoyYourTripNavigationRequest into and out of navigation arguments under the
 * key "request", as a Bundle or a SavedStateHandle. Writing tests at runtime whether the request
 * class is Parcelable or Serializable and stores it that way. Reading throws
 * IllegalArgumentException for a missing key or a null value, so each instance it returns carries
 * a request. Each reader matches its writer: fromBundle with toBundle, fromSavedStateHandle with
 * toSavedStateHandle.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of EnjoyYourDriveFragment: the one required "request".
 */
data class EnjoyYourDriveFragmentArgs(
  val request: EnjoyYourTripNavigationRequest
) : NavArgs {
  /**
   * The casts below are guarded by runtime type tests the compiler cannot follow, hence the
   * suppressed warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class that implements both goes in as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      // Only reached if the request class implements neither interface, in which case no Bundle is
      // produced.
      throw UnsupportedOperationException(EnjoyYourTripNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Same type choice as toBundle, stored into a SavedStateHandle under the same key.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(EnjoyYourTripNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnjoyYourDriveFragmentArgs {
      // Gives the Bundle this app's class loader so it can recreate the request's class on read.
      bundle.setClassLoader(EnjoyYourDriveFragmentArgs::class.java.classLoader)
      val __request : EnjoyYourTripNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
          __request = bundle.get("request") as EnjoyYourTripNavigationRequest?
        } else {
          throw UnsupportedOperationException(EnjoyYourTripNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present but null value fails here, keeping the non-null request field valid.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default exists, so a missing argument throws rather than yielding an empty request.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return EnjoyYourDriveFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnjoyYourDriveFragmentArgs {
      // No class loader step here, unlike fromBundle; the value comes straight from the handle.
      val __request : EnjoyYourTripNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(EnjoyYourTripNavigationRequest::class.java)) {
          __request = savedStateHandle.get<EnjoyYourTripNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(EnjoyYourTripNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rejects a stored null so the constructor below always receives a request.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return EnjoyYourDriveFragmentArgs(__request)
    }
  }
}
