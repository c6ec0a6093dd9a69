/*
 * Converts the one required ChangeCarOrCancelTripData argument of the change-or-cancel-trip screen
 * between a typed value and a Bundle or SavedStateHandle. toBundle and toSavedStateHandle write it
 * under the key "changecarorcanceltripdata", and fromBundle and fromSavedStateHandle read it back
 * from that same key, so the string must match in all four methods. The readers throw
 * IllegalArgumentException when the key is absent or holds null. All four methods throw
 * UnsupportedOperationException if the data type is neither Parcelable nor Serializable.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.ChangeCarOrCancelTripData
import java.io.Serializable

data class ChangeCarOrCancelTripFragmentArgs(
  val changecarorcanceltripdata: ChangeCarOrCancelTripData
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
      result.putParcelable("changecarorcanceltripdata",
          this.changecarorcanceltripdata as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
      result.putSerializable("changecarorcanceltripdata",
          this.changecarorcanceltripdata as Serializable)
    } else {
      // The type check is done when the method runs, so this throw happens on each call rather
      // than being rejected at build time.
      throw UnsupportedOperationException(ChangeCarOrCancelTripData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-first order as toBundle, so both containers hold the value in the
    // same form.
    if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
      result.set("changecarorcanceltripdata", this.changecarorcanceltripdata as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
      result.set("changecarorcanceltripdata", this.changecarorcanceltripdata as Serializable)
    } else {
      throw UnsupportedOperationException(ChangeCarOrCancelTripData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChangeCarOrCancelTripFragmentArgs {
      // The bundle needs the app's class loader to rebuild the app's own ChangeCarOrCancelTripData
      // class when it unparcels the stored value.
      bundle.setClassLoader(ChangeCarOrCancelTripFragmentArgs::class.java.classLoader)
      val __changecarorcanceltripdata : ChangeCarOrCancelTripData?
      if (bundle.containsKey("changecarorcanceltripdata")) {
        if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
          // Either way toBundle stored it, the value comes back as the same object type, so one
          // nullable cast covers both branches.
          __changecarorcanceltripdata =
              bundle.get("changecarorcanceltripdata") as ChangeCarOrCancelTripData?
        } else {
          throw UnsupportedOperationException(ChangeCarOrCancelTripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null still fails, because the constructor takes a
        // non-null value.
        if (__changecarorcanceltripdata == null) {
          throw IllegalArgumentException("Argument \"changecarorcanceltripdata\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default to fall back on, so a caller that navigates here without this
        // argument gets an exception on arrival.
        throw IllegalArgumentException("Required argument \"changecarorcanceltripdata\" is missing and does not have an android:defaultValue")
      }
      return ChangeCarOrCancelTripFragmentArgs(__changecarorcanceltripdata)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChangeCarOrCancelTripFragmentArgs {
      val __changecarorcanceltripdata : ChangeCarOrCancelTripData?
      if (savedStateHandle.contains("changecarorcanceltripdata")) {
        if (Parcelable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java) ||
            Serializable::class.java.isAssignableFrom(ChangeCarOrCancelTripData::class.java)) {
          __changecarorcanceltripdata =
              savedStateHandle.get<ChangeCarOrCancelTripData>("changecarorcanceltripdata")
        } else {
          throw UnsupportedOperationException(ChangeCarOrCancelTripData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__changecarorcanceltripdata == null) {
          throw IllegalArgumentException("Argument \"changecarorcanceltripdata\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"changecarorcanceltripdata\" is missing and does not have an android:defaultValue")
      }
      // The smart cast after the null check lets the nullable local be passed to the non-null
      // constructor.
      return ChangeCarOrCancelTripFragmentArgs(__changecarorcanceltripdata)
    }
  }
}
