/*
 * Carries the camera screen's single required navigation argument, a ReportingNavigationRequest
 * stored under the key "request". Writing checks the request's class and uses a Parcelable entry
 * when it implements Parcelable, a Serializable entry when it does not, and throws otherwise.
 * fromBundle and fromSavedStateHandle read the same key back. They throw IllegalArgumentException
 * when the key is absent or holds null.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReportingCameraFragmentArgs(
  val request: ReportingNavigationRequest
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not the instance, so every call takes the same
    // branch, and Parcelable wins if both interfaces apply.
    if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same encoding as toBundle, but stored in a SavedStateHandle for view-model-side access.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportingCameraFragmentArgs {
      // Setting this class's loader lets the bundle unmarshal the app's own Parcelable request
      // type.
      bundle.setClassLoader(ReportingCameraFragmentArgs::class.java.classLoader)
      val __request : ReportingNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // The raw value is cast to the request type; a value of another type fails at this cast.
          __request = bundle.get("request") as ReportingNavigationRequest?
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without it cannot produce args.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingCameraFragmentArgs(__request)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportingCameraFragmentArgs {
      val __request : ReportingNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          __request = savedStateHandle.get<ReportingNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingCameraFragmentArgs(__request)
    }
  }
}
