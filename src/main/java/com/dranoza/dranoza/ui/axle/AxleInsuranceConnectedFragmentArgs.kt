/*
 * Converts the single required "request" argument of AxleInsuranceConnectedFragment to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store it under the key "request",
 * as Parcelable or Serializable, chosen by testing the request class at run time. fromBundle and
 * fromSavedStateHandle read it back and throw IllegalArgumentException when the key is missing or
 * holds null. A request type that is neither Parcelable nor Serializable makes writing throw
 * UnsupportedOperationException, and reading too when the key is present.
 */
package com.dranoza.dranoza.ui.axle

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of AxleInsuranceConnectedFragment: the one required "request".
 */
data class AxleInsuranceConnectedFragmentArgs(
  val request: AxleConnectedNavigationRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the instance, and Parcelable is tried first, so a type
    // implementing both is stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(AxleConnectedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(AxleConnectedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AxleInsuranceConnectedFragmentArgs {
      // The class loader is set so a Parcelable or Serializable request can be unmarshalled with
      // the app's classes.
      bundle.setClassLoader(AxleInsuranceConnectedFragmentArgs::class.java.classLoader)
      val __request : AxleConnectedNavigationRequest?
      if (bundle.containsKey("request")) {
        // The type check runs only after the key is found, so a missing key gives
        // IllegalArgumentException even for an unsupported type.
        if (Parcelable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
          // The cast is to a nullable type, so a stored null passes to the null check below, while
          // a value of another type throws ClassCastException.
          __request = bundle.get("request") as AxleConnectedNavigationRequest?
        } else {
          throw UnsupportedOperationException(AxleConnectedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present with a null value, and this rejects it because request is
        // non-null.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return AxleInsuranceConnectedFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AxleInsuranceConnectedFragmentArgs {
      // The checks run in the same order as fromBundle: missing key, then unsupported type, then
      // null value.
      val __request : AxleConnectedNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(AxleConnectedNavigationRequest::class.java)) {
          __request = savedStateHandle.get<AxleConnectedNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(AxleConnectedNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return AxleInsuranceConnectedFragmentArgs(__request)
    }
  }
}
