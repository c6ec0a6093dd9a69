/*
 * Carries the single required `reservationId` navigation argument into and out of a Bundle or a
 * SavedStateHandle, using the key "reservationId". The `to*` methods write the value, and the
 * `from*` factories read it back. Those factories throw IllegalArgumentException when the key is
 * absent or maps to null, so every instance they return holds a non-null id.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WaitForCarOptionFragmentArgs(
  val reservationId: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("reservationId", this.reservationId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("reservationId", this.reservationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WaitForCarOptionFragmentArgs {
      // Sets the class loader before any read, so parcelled values in the bundle are resolved with
      // this class's loader.
      bundle.setClassLoader(WaitForCarOptionFragmentArgs::class.java.classLoader)
      val __reservationId : String?
      if (bundle.containsKey("reservationId")) {
        __reservationId = bundle.getString("reservationId")
        if (__reservationId == null) {
          throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }
      return WaitForCarOptionFragmentArgs(__reservationId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaitForCarOptionFragmentArgs {
      val __reservationId : String?
      if (savedStateHandle.contains("reservationId")) {
        __reservationId = savedStateHandle["reservationId"]
        if (__reservationId == null) {
          throw IllegalArgumentException("Argument \"reservationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue")
      }
      return WaitForCarOptionFragmentArgs(__reservationId)
    }
  }
}
