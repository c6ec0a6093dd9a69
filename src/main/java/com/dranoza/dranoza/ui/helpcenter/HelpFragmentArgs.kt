/*
 * Holds the one required navigation argument, a HelpNavigationRequest, and moves it into and out
 * of a Bundle or a SavedStateHandle under the key "helpRequest". Each direction checks whether the
 * HelpNavigationRequest class implements Parcelable or Serializable and uses the matching put or
 * cast. If it implements neither, it throws UnsupportedOperationException. Reading throws
 * IllegalArgumentException when the key is absent or holds null, so a built instance always
 * carries a non-null request.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class HelpFragmentArgs(
    val helpRequest: HelpNavigationRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch. Parcelable wins when both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
            result.putParcelable("helpRequest", this.helpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
            result.putSerializable("helpRequest", this.helpRequest as Serializable)
        } else {
            throw UnsupportedOperationException(HelpNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a new handle that holds only the helpRequest entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
            result.set("helpRequest", this.helpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
            result.set("helpRequest", this.helpRequest as Serializable)
        } else {
            throw UnsupportedOperationException(HelpNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's own
            // Parcelable classes.
            bundle.setClassLoader(HelpFragmentArgs::class.java.classLoader)
            val __helpRequest : HelpNavigationRequest?
            if (bundle.containsKey("helpRequest")) {
                if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
                    // A value of some other type under the key fails this cast with
                    // ClassCastException.
                    __helpRequest = bundle.get("helpRequest") as HelpNavigationRequest?
                } else {
                    throw UnsupportedOperationException(HelpNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // An explicit null stored under the key is rejected here, separately from a
                // missing key.
                if (__helpRequest == null) {
                    throw IllegalArgumentException("Argument \"helpRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpRequest\" is missing and does not have an android:defaultValue")
            }
            return HelpFragmentArgs(__helpRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HelpFragmentArgs {
            val __helpRequest : HelpNavigationRequest?
            if (savedStateHandle.contains("helpRequest")) {
                if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
                    // Since contains was already checked, null here means a null was stored, and
                    // the next check rejects it.
                    __helpRequest = savedStateHandle.get<HelpNavigationRequest?>("helpRequest")
                } else {
                    throw UnsupportedOperationException(HelpNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__helpRequest == null) {
                    throw IllegalArgumentException("Argument \"helpRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"helpRequest\" is missing and does not have an android:defaultValue")
            }
            return HelpFragmentArgs(__helpRequest)
        }
    }
}
