/*
 * Carries the single required screen argument, a ReportDirtyCarNavigationData under the key
 * request, to and from a Bundle or a SavedStateHandle. Both writers and readers check at runtime
 * whether the type is Parcelable or Serializable. Because ReportDirtyCarNavigationData implements
 * Serializable, the Serializable branch is the one taken. The readers reject a missing or null
 * value with IllegalArgumentException. A type that is neither Parcelable nor Serializable raises
 * UnsupportedOperationException in every method.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ReportDirtyCarFragmentArgs(
  val request: ReportDirtyCarNavigationData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
      result.set("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReportDirtyCarFragmentArgs {
      // The class loader is set so that the stored object's app classes can be resolved when the
      // value is read.
      bundle.setClassLoader(ReportDirtyCarFragmentArgs::class.java.classLoader)
      val __request : ReportDirtyCarNavigationData?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          // The cast keeps null, so the check below can report a null value separately from a
          // missing key.
          __request = bundle.get("request") as ReportDirtyCarNavigationData?
        } else {
          throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so its absence is an error and not a fallback.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportDirtyCarFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportDirtyCarFragmentArgs {
      val __request : ReportDirtyCarNavigationData?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          // The indexing operator returns null both for a stored null and for a value of another
          // type, and both end in the exception below.
          __request = savedStateHandle["request"]
        } else {
          throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__request == null) {
          throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return ReportDirtyCarFragmentArgs(__request)
    }
  }
}
