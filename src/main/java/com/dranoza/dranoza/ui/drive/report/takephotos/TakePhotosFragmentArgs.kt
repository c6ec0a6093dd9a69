/*
 * Carries the screen's single required argument, a TakePhotosNavigationRequest under the key
 * "request", and converts it to and from a Bundle or a SavedStateHandle. Every conversion checks
 * at run time whether the request type is Parcelable or Serializable, tries Parcelable first, and
 * throws UnsupportedOperationException when it is neither. Reading throws IllegalArgumentException
 * when the key is absent or its value is null, since the argument has no default.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.drive.report.takephotos.model.TakePhotosNavigationRequest
import java.io.Serializable

data class TakePhotosFragmentArgs(
  val request: TakePhotosNavigationRequest,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type that implements both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
      result.putParcelable("request", this.request as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
      result.putSerializable("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
      // SavedStateHandle accepts a Parcelable value directly, so no cast is needed here, unlike
      // the Serializable branch.
      result.set("request", this.request)
    } else if (Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
      result.set("request", this.request as Serializable)
    } else {
      throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TakePhotosFragmentArgs {
      // Sets this class's loader on the bundle so it can rebuild the app's own request class when
      // reading it.
      bundle.setClassLoader(TakePhotosFragmentArgs::class.java.classLoader)
      val __request : TakePhotosNavigationRequest?
      if (bundle.containsKey("request")) {
        if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
          // The untyped get covers both the Parcelable and the Serializable case; the cast allows
          // null so the check below can report it with a clearer message.
          __request = bundle.get("request") as TakePhotosNavigationRequest?
          if (__request == null) {
            throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error because the argument has no default value.
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return TakePhotosFragmentArgs(__request)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TakePhotosFragmentArgs {
      val __request : TakePhotosNavigationRequest?
      if (savedStateHandle.contains("request")) {
        if (Parcelable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(TakePhotosNavigationRequest::class.java)) {
          // Same key, null and type rules as fromBundle, read from the handle instead of a Bundle.
          __request = savedStateHandle.get<TakePhotosNavigationRequest?>("request")
          if (__request == null) {
            throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TakePhotosNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
      }
      return TakePhotosFragmentArgs(__request)
    }
  }
}
