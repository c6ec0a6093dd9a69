/*
 * Converts one required navigation argument, stored under the key "navigationData", between a
 * typed object and the Bundle or SavedStateHandle form that Android navigation passes around.
 * toBundle and fromBundle form one round trip, and toSavedStateHandle and fromSavedStateHandle
 * form another, using the same key. Each direction decides whether the value is Parcelable or
 * Serializable and throws when it is neither. The readers reject a missing key or a null value.
 */
package com.dranoza.dranoza.ui.drive.zapmap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Being a data class, two instances are equal exactly when their navigationData values are equal.
 */
public data class ZapmapLocationDetailsBottomSheetFragmentArgs(
  public val navigationData: ZapmapLocatioDetailsNavigationData) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as
    // Parcelable. The test looks at the declared class rather than the instance, so every call
    // takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
      result.putParcelable("navigationData", this.navigationData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
      result.putSerializable("navigationData", this.navigationData as Serializable)
    } else {
      // Neither interface matches, so no Bundle is returned at all.
      throw UnsupportedOperationException(ZapmapLocatioDetailsNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
      // SavedStateHandle.set takes any value, so the cast only fixes which type is stored,
      // mirroring toBundle.
      result.set("navigationData", this.navigationData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
      result.set("navigationData", this.navigationData as Serializable)
    } else {
      throw UnsupportedOperationException(ZapmapLocatioDetailsNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ZapmapLocationDetailsBottomSheetFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal this app's Parcelable or Serializable
      // classes when the bundle was restored from a parcel.
      bundle.setClassLoader(ZapmapLocationDetailsBottomSheetFragmentArgs::class.java.classLoader)
      val __navigationData : ZapmapLocatioDetailsNavigationData?
      if (bundle.containsKey("navigationData")) {
        if (Parcelable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
          // bundle.get returns the stored value untyped. A value of another type under this key
          // fails here with a ClassCastException.
          __navigationData = bundle.get("navigationData") as ZapmapLocatioDetailsNavigationData?
          if (__navigationData == null) {
            throw IllegalArgumentException("Argument \"navigationData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ZapmapLocatioDetailsNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no fallback value, so a Bundle without the key cannot produce an instance.
        throw IllegalArgumentException("Required argument \"navigationData\" is missing and does not have an android:defaultValue")
      }
      return ZapmapLocationDetailsBottomSheetFragmentArgs(__navigationData)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ZapmapLocationDetailsBottomSheetFragmentArgs {
      val __navigationData : ZapmapLocatioDetailsNavigationData?
      if (savedStateHandle.contains("navigationData")) {
        if (Parcelable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ZapmapLocatioDetailsNavigationData::class.java)) {
          // Unlike the Bundle path, no class loader is set before reading from the handle.
          __navigationData = savedStateHandle.get<ZapmapLocatioDetailsNavigationData?>("navigationData")
          if (__navigationData == null) {
            throw IllegalArgumentException("Argument \"navigationData\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ZapmapLocatioDetailsNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // As in fromBundle, a missing key throws rather than yielding a default.
        throw IllegalArgumentException("Required argument \"navigationData\" is missing and does not have an android:defaultValue")
      }
      return ZapmapLocationDetailsBottomSheetFragmentArgs(__navigationData)
    }
  }
}
