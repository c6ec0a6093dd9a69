/*
 * Moves the single required "request" argument of the reporting hub screen between a typed value
 * and either a navigation Bundle or a SavedStateHandle. The two writers store it under the key
 * "request" and the two readers look it up under that same key, so the key must stay identical in
 * all four methods. Every path checks the request class at run time and uses Parcelable if it can,
 * then Serializable, and throws if it can use neither. The readers reject a missing key and a null
 * value with separate IllegalArgumentExceptions.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ReportingHubFragmentArgs(
  public val request: ReportingNavigationRequest,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a request type that implements both interfaces is always
    // stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      // Reached only when the request class implements neither interface, so no Bundle is ever
      // returned in that case.
      throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but targets a SavedStateHandle, so fromSavedStateHandle can rebuild an equal
   * args object from the result.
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
    public fun fromBundle(bundle: Bundle): ReportingHubFragmentArgs {
      // The class loader is set before reading so a Parcelable request can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(ReportingHubFragmentArgs::class.java.classLoader)
      val __request : ReportingNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
          // Bundle.get is untyped, so if some other type was stored under "request" this cast
          // throws ClassCastException.
          __request = bundle.get("request") as ReportingNavigationRequest?
        } else {
          throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, apart from the missing-key case
        // below, so the two messages tell the two errors apart.
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportingHubFragmentArgs(__request)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportingHubFragmentArgs {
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
      return ReportingHubFragmentArgs(__request)
    }
  }
}
