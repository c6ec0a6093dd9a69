/*
 * Holds the vehicle filter screen's two required navigation arguments, a VehicleFilter and a
 * GeoPosition. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "vehicleFilter" and "searchPosition". Writing checks at runtime whether each type implements
 * Parcelable, trying that before Serializable, and throws UnsupportedOperationException if it
 * implements neither. Reading requires both keys to be present and non-null and throws
 * IllegalArgumentException otherwise, so an instance built that way always carries both values.
 * The fragment obtains it through navArgs.
 */
package com.dranoza.dranoza.ui.book.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleFilter
import java.io.Serializable

/**
 * As a data class, two instances are equal when both the filter and the position are equal.
 */
data class VehicleTypesAndModelsFragmentArgs(
  val vehicleFilter: VehicleFilter,
  val searchPosition: GeoPosition
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
      result.putParcelable("vehicleFilter", this.vehicleFilter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
      result.putSerializable("vehicleFilter", this.vehicleFilter as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleFilter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // searchPosition follows the same rule on its own. If it throws here, vehicleFilter is already
    // in the local bundle, which is then thrown away.
    if (Parcelable::class.java.isAssignableFrom(GeoPosition::class.java)) {
      result.putParcelable("searchPosition", this.searchPosition as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GeoPosition::class.java)) {
      result.putSerializable("searchPosition", this.searchPosition as Serializable)
    } else {
      throw UnsupportedOperationException(GeoPosition::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type checks, for callers that keep arguments in a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
      result.set("vehicleFilter", this.vehicleFilter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
      result.set("vehicleFilter", this.vehicleFilter as Serializable)
    } else {
      throw UnsupportedOperationException(VehicleFilter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GeoPosition::class.java)) {
      result.set("searchPosition", this.searchPosition as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GeoPosition::class.java)) {
      result.set("searchPosition", this.searchPosition as Serializable)
    } else {
      throw UnsupportedOperationException(GeoPosition::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VehicleTypesAndModelsFragmentArgs {
      // Sets the class loader before reading, so the bundle can rebuild app-defined Parcelable or
      // Serializable classes.
      bundle.setClassLoader(VehicleTypesAndModelsFragmentArgs::class.java.classLoader)
      val __vehicleFilter : VehicleFilter?
      if (bundle.containsKey("vehicleFilter")) {
        // Reading only checks that the type is Parcelable or Serializable. bundle.get returns the
        // value however it was stored, and the cast throws ClassCastException if the key holds
        // some other type.
        if (Parcelable::class.java.isAssignableFrom(VehicleFilter::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
          __vehicleFilter = bundle.get("vehicleFilter") as VehicleFilter?
        } else {
          throw UnsupportedOperationException(VehicleFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, with its own
        // message.
        if (__vehicleFilter == null) {
          throw IllegalArgumentException("Argument \"vehicleFilter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleFilter\" is missing and does not have an android:defaultValue")
      }
      // Checked after vehicleFilter, so when both arguments are missing the error names
      // vehicleFilter.
      val __searchPosition : GeoPosition?
      if (bundle.containsKey("searchPosition")) {
        if (Parcelable::class.java.isAssignableFrom(GeoPosition::class.java) ||
            Serializable::class.java.isAssignableFrom(GeoPosition::class.java)) {
          __searchPosition = bundle.get("searchPosition") as GeoPosition?
        } else {
          throw UnsupportedOperationException(GeoPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchPosition == null) {
          throw IllegalArgumentException("Argument \"searchPosition\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchPosition\" is missing and does not have an android:defaultValue")
      }
      return VehicleTypesAndModelsFragmentArgs(__vehicleFilter, __searchPosition)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleTypesAndModelsFragmentArgs {
      // Unlike fromBundle, no class loader is set here. Values are read straight from the handle
      // with the same presence and null rules.
      val __vehicleFilter : VehicleFilter?
      if (savedStateHandle.contains("vehicleFilter")) {
        if (Parcelable::class.java.isAssignableFrom(VehicleFilter::class.java) ||
            Serializable::class.java.isAssignableFrom(VehicleFilter::class.java)) {
          __vehicleFilter = savedStateHandle.get<VehicleFilter?>("vehicleFilter")
        } else {
          throw UnsupportedOperationException(VehicleFilter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__vehicleFilter == null) {
          throw IllegalArgumentException("Argument \"vehicleFilter\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vehicleFilter\" is missing and does not have an android:defaultValue")
      }
      val __searchPosition : GeoPosition?
      if (savedStateHandle.contains("searchPosition")) {
        if (Parcelable::class.java.isAssignableFrom(GeoPosition::class.java) ||
            Serializable::class.java.isAssignableFrom(GeoPosition::class.java)) {
          __searchPosition = savedStateHandle.get<GeoPosition?>("searchPosition")
        } else {
          throw UnsupportedOperationException(GeoPosition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchPosition == null) {
          throw IllegalArgumentException("Argument \"searchPosition\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchPosition\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null here because every null path above throws.
      return VehicleTypesAndModelsFragmentArgs(__vehicleFilter, __searchPosition)
    }
  }
}
