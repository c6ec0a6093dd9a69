/*
 * Carries the one required reservation argument for RulesOfRoadFragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "reservation". Writers try Parcelable first,
 * then Serializable, and throw UnsupportedOperationException when ReservationNew is neither.
 * Readers throw IllegalArgumentException when the key is absent or maps to null, so any instance
 * they build holds a non-null reservation.
 */
package com.dranoza.dranoza.ui.onboarding

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.ReservationNew
import java.io.Serializable

data class RulesOfRoadFragmentArgs(
  val reservation: ReservationNew
) : NavArgs {
  /**
   * The casts below are guarded at runtime by the class checks, so the compiler warning is
   * suppressed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ReservationNew::class.java)) {
      result.putParcelable("reservation", this.reservation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReservationNew::class.java)) {
      result.putSerializable("reservation", this.reservation as Serializable)
    } else {
      throw UnsupportedOperationException(ReservationNew::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle's choice of Parcelable first, then Serializable, but writes into a new
   * SavedStateHandle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReservationNew::class.java)) {
      result.set("reservation", this.reservation as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReservationNew::class.java)) {
      result.set("reservation", this.reservation as Serializable)
    } else {
      throw UnsupportedOperationException(ReservationNew::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RulesOfRoadFragmentArgs {
      // Sets the class loader so that a Parcelable reservation can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(RulesOfRoadFragmentArgs::class.java.classLoader)
      val __reservation : ReservationNew?
      if (bundle.containsKey("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(ReservationNew::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationNew::class.java)) {
          // get returns whichever form was stored, so either Parcelable or Serializable data is
          // cast straight back to ReservationNew.
          __reservation = bundle.get("reservation") as ReservationNew?
        } else {
          throw UnsupportedOperationException(ReservationNew::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, with its
        // own message.
        if (__reservation == null) {
          throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
      }
      return RulesOfRoadFragmentArgs(__reservation)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RulesOfRoadFragmentArgs {
      val __reservation : ReservationNew?
      if (savedStateHandle.contains("reservation")) {
        if (Parcelable::class.java.isAssignableFrom(ReservationNew::class.java) ||
            Serializable::class.java.isAssignableFrom(ReservationNew::class.java)) {
          __reservation = savedStateHandle.get<ReservationNew?>("reservation")
        } else {
          throw UnsupportedOperationException(ReservationNew::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reservation == null) {
          throw IllegalArgumentException("Argument \"reservation\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservation\" is missing and does not have an android:defaultValue")
      }
      return RulesOfRoadFragmentArgs(__reservation)
    }
  }
}
