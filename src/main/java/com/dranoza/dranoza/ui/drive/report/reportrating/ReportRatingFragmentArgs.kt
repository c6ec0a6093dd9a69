/*
 * Converts the one required "request" argument of the report rating screen between a Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "request", and fromBundle and fromSavedStateHandle read that same key back. Each method checks
 * ReportRatingNavigationRequest by reflection at run time to choose Parcelable or Serializable
 * storage. It throws when the type is neither.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ReportRatingFragmentArgs(
  public val request: ReportRatingNavigationRequest
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is written as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportRatingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same branching as toBundle, writing into a fresh SavedStateHandle instead of a Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportRatingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReportRatingFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so unparcelling
      // can recreate the app's own Parcelable classes.
      bundle.setClassLoader(ReportRatingFragmentArgs::class.java.classLoader)
      val __request : ReportRatingNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
          // Reads the value untyped and then casts it, so a stored value of another type fails
          // here with ClassCastException.
          __request = bundle.get("request") as ReportRatingNavigationRequest?
        } else {
          throw UnsupportedOperationException(ReportRatingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because the request property is
        // non-null.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key has no default to fall back on, so reading fails.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportRatingFragmentArgs(__request)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportRatingFragmentArgs {
      // Same rules as fromBundle: a missing key and a null value both throw
      // IllegalArgumentException.
      val __request : ReportRatingNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportRatingNavigationRequest::class.java)) {
          __request = savedStateHandle.get<ReportRatingNavigationRequest?>("request")
        } else {
          throw UnsupportedOperationException(ReportRatingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportRatingFragmentArgs(__request)
    }
  }
}
