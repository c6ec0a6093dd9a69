/*
 * Carries the single required request argument of the reporting rating screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "request". Each conversion checks whether
 * ReportingNavigationRequest is Parcelable or Serializable. Because the shown request class
 * implements Serializable, the Serializable branch is the one taken unless it also becomes
 * Parcelable. Reading throws IllegalArgumentException when the key is absent or holds null.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ReportingRatingFragmentArgs(
  public val request: ReportingNavigationRequest,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both would be stored as Parcelable.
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
   * This uses the same key and type checks as toBundle, so a value written here can be read back
   * by fromSavedStateHandle.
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
    public fun fromBundle(bundle: Bundle): ReportingRatingFragmentArgs {
      // The class loader is set before reading, so the stored request and its Trip can be rebuilt
      // from the bundle.
      bundle.setClassLoader(ReportingRatingFragmentArgs::class.java.classLoader)
      val __request : ReportingNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // The cast accepts a stored null. The explicit check below turns that into an error
          // instead of letting null reach the non-null constructor parameter.
          __request = bundle.get("request") as ReportingNavigationRequest?
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingRatingFragmentArgs(__request)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReportingRatingFragmentArgs {
      val __request : ReportingNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // Unlike fromBundle, no class loader is set before this read.
          __request = savedStateHandle.get<ReportingNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        // As in fromBundle, a missing key is always an error because the argument has no default.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingRatingFragmentArgs(__request)
    }
  }
}
