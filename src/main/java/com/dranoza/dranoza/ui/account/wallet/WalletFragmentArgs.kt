/*
 * Holds the wallet destination's single navigation argument, fromPayment, and converts it to and
 * from a Bundle or SavedStateHandle. Both readers default to false when the key is missing.
 */
package com.dranoza.dranoza.ui.account.wallet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WalletFragmentArgs(
  val fromPayment: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromPayment", this.fromPayment)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromPayment", this.fromPayment)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WalletFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.setClassLoader(WalletFragmentArgs::class.java.classLoader)
      val __fromPayment : Boolean
      if (bundle.containsKey("fromPayment")) {
        __fromPayment = bundle.getBoolean("fromPayment")
      } else {
        __fromPayment = false
      }
      return WalletFragmentArgs(__fromPayment)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WalletFragmentArgs {
      val __fromPayment : Boolean?
      if (savedStateHandle.contains("fromPayment")) {
        __fromPayment = savedStateHandle["fromPayment"]
        // A key that is present but holds null is rejected with an exception instead of being
        // defaulted; only a missing key falls back to false.
        if (__fromPayment == null) {
          throw IllegalArgumentException("Argument \"fromPayment\" of type boolean does not support null values")
        }
      } else {
        __fromPayment = false
      }
      return WalletFragmentArgs(__fromPayment)
    }
  }
}
