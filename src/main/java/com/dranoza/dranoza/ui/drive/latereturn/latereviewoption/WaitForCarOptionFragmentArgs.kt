/*
 * Carries the required reservation id to the wait-for-car option screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "reservationId". Both read paths throw
 * IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always holds a non-null id.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WaitForCarOptionFragmentArgs(
  val reservationId: String
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key must match the one that fromBundle and fromSavedStateHandle check.
    result.putString("reservationId", this.reservationId)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("reservationId", this.reservationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WaitForCarOptionFragmentArgs {
      // Lets the Bundle unmarshal its contents with the app's class loader before any value is
      // read.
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
