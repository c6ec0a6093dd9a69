/*
 * Carries the gallery screen's one required ReportingNavigationRequest between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "request", and fromBundle and fromSavedStateHandle read that same key back, so both directions
 * must agree on it. Writing tries Parcelable first, then Serializable, and throws
 * UnsupportedOperationException if the class is neither. Reading throws IllegalArgumentException
 * when the key is missing or holds null.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReportingGalleryFragmentArgs(
    val request: ReportingNavigationRequest
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, so every call takes the same branch; if the class
    // implements both interfaces, Parcelable wins.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      // Same type order as toBundle, so both destinations hold the value the same way.
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportingGalleryFragmentArgs {
      // Lets the bundle unmarshal the app's own request class instead of a class loader that may
      // not know it.
      bundle.setClassLoader(ReportingGalleryFragmentArgs::class.java.classLoader)
      val __request : ReportingNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below
          // instead of failing here.
          __request = bundle.get("request") as ReportingNavigationRequest?
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the argument is non-null.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // With no default value, a missing key cannot fall back to anything.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingGalleryFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportingGalleryFragmentArgs {
      val __request : ReportingNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // No class loader step here; the handle returns the stored object directly.
          __request = savedStateHandle.get<ReportingNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same rule as fromBundle: the argument must always be supplied.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingGalleryFragmentArgs(__request)
    }
  }
}
