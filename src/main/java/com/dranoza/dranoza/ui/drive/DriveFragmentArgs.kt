/*
 * Holds the drive screen's single navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key showLateReturnSheet. In both readers a missing key yields false,
 * so callers may leave it out.
 */
package com.dranoza.dranoza.ui.drive

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DriveFragmentArgs(
  val showLateReturnSheet: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
        result.putBoolean("showLateReturnSheet", this.showLateReturnSheet)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
        result.set("showLateReturnSheet", this.showLateReturnSheet)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DriveFragmentArgs {
      bundle.setClassLoader(DriveFragmentArgs::class.java.classLoader)
      val __showLateReturnSheet : Boolean
      // Bundle.getBoolean would also give false for a missing key; the explicit check matches the
      // default declared on the constructor.
      if (bundle.containsKey("showLateReturnSheet")) {
        __showLateReturnSheet = bundle.getBoolean("showLateReturnSheet")
      } else {
        __showLateReturnSheet = false
      }
      return DriveFragmentArgs(__showLateReturnSheet)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DriveFragmentArgs {
      val __showLateReturnSheet : Boolean?
      if (savedStateHandle.contains("showLateReturnSheet")) {
        __showLateReturnSheet = savedStateHandle["showLateReturnSheet"]
        // A Boolean field cannot hold null, so a key present with a null value is rejected instead
        // of falling back to false.
        if (__showLateReturnSheet == null) {
          throw IllegalArgumentException("Argument \"showLateReturnSheet\" of type boolean does not support null values")
        }
      } else {
        __showLateReturnSheet = false
      }
      return DriveFragmentArgs(__showLateReturnSheet)
    }
  }
}
