/*
 * Carries the one required CheckInNavigationRequest argument between a navigation destination and
 * its Bundle or SavedStateHandle forms. toBundle and toSavedStateHandle write the request under
 * the key "checkInRequest", and fromBundle and fromSavedStateHandle read it back from that same
 * key. All four methods must use the identical key string, or a round trip fails with the
 * missing-argument error. Storage type is picked at runtime by checking whether the request class
 * is Parcelable or Serializable.
 */
package com.dranoza.dranoza.ui.drive.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class CheckInFragmentArgs(

  val checkInRequest: CheckInNavigationRequest

) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both would be stored as Parcelable;
    // CheckInNavigationRequest declares Serializable, so this reaches the second branch unless a
    // supertype adds Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
      result.putParcelable("checkInRequest", this.checkInRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
      result.putSerializable("checkInRequest", this.checkInRequest as Serializable)
    } else {
      throw UnsupportedOperationException(CheckInNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
      result.set("checkInRequest", this.checkInRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
      result.set("checkInRequest", this.checkInRequest as Serializable)
    } else {
      throw UnsupportedOperationException(CheckInNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
      // Setting the loader lets the bundle unmarshal the app's own classes, such as the request
      // and the Trip it holds, when the value is read.
      bundle.setClassLoader(CheckInFragmentArgs::class.java.classLoader)
      val __checkInRequest : CheckInNavigationRequest?
      if (bundle.containsKey("checkInRequest")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
          // Bundle.get returns Any?, so a value of some other type under this key fails here with
          // ClassCastException rather than the IllegalArgumentException below.
          __checkInRequest = bundle.get("checkInRequest") as CheckInNavigationRequest?
        } else {
          throw UnsupportedOperationException(CheckInNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected the same way as a missing key, because
        // the property is non-null.
        if (__checkInRequest == null) {
          throw IllegalArgumentException("Argument \"checkInRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInRequest\" is missing and does not have an android:defaultValue")
      }
      return CheckInFragmentArgs(__checkInRequest)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckInFragmentArgs {
      val __checkInRequest : CheckInNavigationRequest?
      if (savedStateHandle.contains("checkInRequest")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInNavigationRequest::class.java)) {
          // The typed get infers CheckInNavigationRequest? from the declared variable.
          __checkInRequest = savedStateHandle["checkInRequest"]
        } else {
          throw UnsupportedOperationException(CheckInNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checkInRequest == null) {
          throw IllegalArgumentException("Argument \"checkInRequest\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkInRequest\" is missing and does not have an android:defaultValue")
      }
      return CheckInFragmentArgs(__checkInRequest)
    }
  }
}
