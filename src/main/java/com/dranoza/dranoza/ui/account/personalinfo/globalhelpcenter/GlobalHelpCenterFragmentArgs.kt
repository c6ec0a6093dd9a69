/*
 * Holds the one required navigation argument, helpCenterUrl, and writes it to or reads it from a
 * Bundle or a SavedStateHandle under the same key. Both factories throw IllegalArgumentException
 * when the key is absent or holds null, so an instance always has a non-null URL.
 */
package com.dranoza.dranoza.ui.account.personalinfo.globalhelpcenter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GlobalHelpCenterFragmentArgs(
  val helpCenterUrl: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("helpCenterUrl", this.helpCenterUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("helpCenterUrl", this.helpCenterUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GlobalHelpCenterFragmentArgs {
      // Sets the class loader before reading, so the bundle can unparcel its contents.
      bundle.setClassLoader(GlobalHelpCenterFragmentArgs::class.java.classLoader)
      val __helpCenterUrl : String?
      if (bundle.containsKey("helpCenterUrl")) {
        __helpCenterUrl = bundle.getString("helpCenterUrl")
        if (__helpCenterUrl == null) {
          throw IllegalArgumentException("Argument \"helpCenterUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"helpCenterUrl\" is missing and does not have an android:defaultValue")
      }
      return GlobalHelpCenterFragmentArgs(__helpCenterUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GlobalHelpCenterFragmentArgs {
      val __helpCenterUrl : String?
      if (savedStateHandle.contains("helpCenterUrl")) {
        __helpCenterUrl = savedStateHandle["helpCenterUrl"]
        if (__helpCenterUrl == null) {
          throw IllegalArgumentException("Argument \"helpCenterUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"helpCenterUrl\" is missing and does not have an android:defaultValue")
      }
      // At this point the null check has passed, so the value is known to be non-null.
      return GlobalHelpCenterFragmentArgs(__helpCenterUrl)
    }
  }
}
