/*
 * Carries the two navigation arguments for the vehicle details screen and converts them to and
 * from a Bundle or a SavedStateHandle. Every writer and reader uses the same keys,
 * "trackingSource" and "selectionDetails", so renaming one side breaks round trips. Both arguments
 * are required, and the readers throw IllegalArgumentException when a key is missing or holds
 * null. Storage for selectionDetails is picked at runtime by checking whether
 * SearchSelectionDetails implements Parcelable or Serializable, and UnsupportedOperationException
 * is thrown if it implements neither.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import java.io.Serializable

data class VehicleDetailsFragmentArgs(
  val trackingSource: String,
  val selectionDetails: SearchSelectionDetails
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("trackingSource", this.trackingSource)
    // Parcelable is checked first, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
      result.putParcelable("selectionDetails", this.selectionDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
      result.putSerializable("selectionDetails", this.selectionDetails as Serializable)
    } else {
      throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type check, but writes into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("trackingSource", this.trackingSource)
    if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
      result.set("selectionDetails", this.selectionDetails as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
      result.set("selectionDetails", this.selectionDetails as Serializable?)
    } else {
      throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
      // The class loader is set before reading so the stored selectionDetails can be unmarshalled
      // into an app-defined class.
      bundle.setClassLoader(VehicleDetailsFragmentArgs::class.java.classLoader)
      val __trackingSource : String?
      if (bundle.containsKey("trackingSource")) {
        __trackingSource = bundle.getString("trackingSource")
        if (__trackingSource == null) {
          throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
      }
      val __selectionDetails : SearchSelectionDetails?
      if (bundle.containsKey("selectionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          // The stored value is cast straight to SearchSelectionDetails, so a value of another
          // type under this key throws ClassCastException.
          __selectionDetails = bundle.get("selectionDetails") as SearchSelectionDetails?
        } else {
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionDetails == null) {
          throw IllegalArgumentException("Argument \"selectionDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectionDetails\" is missing and does not have an android:defaultValue")
      }
      return VehicleDetailsFragmentArgs(__trackingSource, __selectionDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleDetailsFragmentArgs {
      val __trackingSource : String?
      if (savedStateHandle.contains("trackingSource")) {
        __trackingSource = savedStateHandle["trackingSource"]
        if (__trackingSource == null) {
          throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
      }
      val __selectionDetails : SearchSelectionDetails?
      if (savedStateHandle.contains("selectionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          __selectionDetails = savedStateHandle["selectionDetails"]
        } else {
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectionDetails == null) {
          throw IllegalArgumentException("Argument \"selectionDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectionDetails\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here because every missing or null case has already thrown.
      return VehicleDetailsFragmentArgs(__trackingSource, __selectionDetails)
    }
  }
}
