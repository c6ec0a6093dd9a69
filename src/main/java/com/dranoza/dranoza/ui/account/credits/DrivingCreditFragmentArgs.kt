/*
 * Carries the single fromAccount navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "fromAccount". When the key is missing, both read paths fall back
 * to true, which matches the constructor default.
 */
package com.dranoza.dranoza.ui.account.credits

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DrivingCreditFragmentArgs(
  val fromAccount: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromAccount", this.fromAccount)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromAccount", this.fromAccount)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrivingCreditFragmentArgs {
      bundle.setClassLoader(DrivingCreditFragmentArgs::class.java.classLoader)
      val __fromAccount : Boolean
      // The key is checked first because getBoolean returns false for an absent key, and that
      // would override the true default.
      if (bundle.containsKey("fromAccount")) {
        __fromAccount = bundle.getBoolean("fromAccount")
      } else {
        __fromAccount = true
      }
      return DrivingCreditFragmentArgs(__fromAccount)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DrivingCreditFragmentArgs {
      val __fromAccount : Boolean?
      if (savedStateHandle.contains("fromAccount")) {
        __fromAccount = savedStateHandle["fromAccount"]
        // A key that is present but holds null throws instead of defaulting, because the argument
        // is a non-null boolean.
        if (__fromAccount == null) {
          throw IllegalArgumentException("Argument \"fromAccount\" of type boolean does not support null values")
        }
      } else {
        __fromAccount = true
      }
      return DrivingCreditFragmentArgs(__fromAccount)
    }
  }
}
