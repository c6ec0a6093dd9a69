/*
 * Carries one required navigation request between screens, storing it under the key
 * "zapmapRequest" in a Bundle or SavedStateHandle and rebuilding it from either. Writers and
 * readers must use that same key. Each conversion checks the request's declared class: it uses
 * Parcelable first, then Serializable, and otherwise throws UnsupportedOperationException. Reading
 * throws IllegalArgumentException when the key is absent or holds null, so every instance built
 * through fromBundle or fromSavedStateHandle holds a non-null request.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ZapmapFragmentArgs(
  val zapmapRequest: ZapmapNavigationRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check uses the declared class, not the runtime value, so every instance takes the same
    // branch. If the type were both Parcelable and Serializable, the Parcelable branch would win.
    if (Parcelable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
      result.putParcelable("zapmapRequest", this.zapmapRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
      result.putSerializable("zapmapRequest", this.zapmapRequest as Serializable)
    } else {
      throw UnsupportedOperationException(ZapmapNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
      result.set("zapmapRequest", this.zapmapRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
      result.set("zapmapRequest", this.zapmapRequest as Serializable)
    } else {
      throw UnsupportedOperationException(ZapmapNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZapmapFragmentArgs {
      // The class loader is set before any read so that the stored request can be rebuilt with
      // this app's classes.
      bundle.setClassLoader(ZapmapFragmentArgs::class.java.classLoader)
      val __zapmapRequest : ZapmapNavigationRequest?
      if (bundle.containsKey("zapmapRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
          // Bundle.get is untyped, so this cast depends on the key holding this request type. A
          // value of any other type fails here with ClassCastException.
          __zapmapRequest = bundle.get("zapmapRequest") as ZapmapNavigationRequest?
        } else {
          throw UnsupportedOperationException(ZapmapNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null gets its own message, apart from the missing-key
        // case below.
        if (__zapmapRequest == null) {
          throw IllegalArgumentException("Argument \"zapmapRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zapmapRequest\" is missing and does not have an android:defaultValue")
      }
      return ZapmapFragmentArgs(__zapmapRequest)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ZapmapFragmentArgs {
      val __zapmapRequest : ZapmapNavigationRequest?
      if (savedStateHandle.contains("zapmapRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ZapmapNavigationRequest::class.java)) {
          // Unlike fromBundle, no class loader is set here. The handle hands back the stored
          // object directly.
          __zapmapRequest = savedStateHandle.get<ZapmapNavigationRequest?>("zapmapRequest")
        } else {
          throw UnsupportedOperationException(ZapmapNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__zapmapRequest == null) {
          throw IllegalArgumentException("Argument \"zapmapRequest\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"zapmapRequest\" is missing and does not have an android:defaultValue")
      }
      return ZapmapFragmentArgs(__zapmapRequest)
    }
  }
}
