/*
 * Holds the one required OverdueBalanceNavigationRequest argument for the overdue balance screen
 * and converts it to and from a Bundle or SavedStateHandle under the key "overdueBalanceRequest".
 * The write methods store the request as Parcelable if its declared class allows it, otherwise as
 * Serializable. The read methods accept either form. They reject a missing key or a stored null
 * with IllegalArgumentException. Each pair shares the same key, so a value written by toBundle or
 * toSavedStateHandle is read back by the matching from method.
 */
package com.dranoza.dranoza.ui.overdue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class OverdueBalanceFragmentArgs(
    val overdueBalanceRequest: OverdueBalanceNavigationRequest
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so the same branch runs on
        // every call. If the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
            result.putParcelable("overdueBalanceRequest", this.overdueBalanceRequest as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
            result.putSerializable("overdueBalanceRequest",
                this.overdueBalanceRequest as Serializable)
        } else {
            // Reached only when the type implements neither interface, where the casts above would
            // fail.
            throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
            // Same choice as in toBundle, but SavedStateHandle.set keeps the object itself instead
            // of writing it into a Bundle.
            result.set("overdueBalanceRequest", this.overdueBalanceRequest as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
            result.set("overdueBalanceRequest", this.overdueBalanceRequest as Serializable)
        } else {
            throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OverdueBalanceFragmentArgs {
            // Setting the class loader before reading lets the Bundle rebuild the app's own
            // Parcelable class; without it, unparcelling a custom type can fail with
            // ClassNotFoundException.
            bundle.classLoader = OverdueBalanceFragmentArgs::class.java.classLoader
            val __overdueBalanceRequest : OverdueBalanceNavigationRequest?
            if (bundle.containsKey("overdueBalanceRequest")) {
                if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
                    // The cast assumes the stored object is an OverdueBalanceNavigationRequest; a
                    // different type under this key throws ClassCastException here.
                    __overdueBalanceRequest =
                            bundle.get("overdueBalanceRequest") as OverdueBalanceNavigationRequest?
                    if (__overdueBalanceRequest == null) {
                        // The key exists but maps to null, for example after putParcelable was
                        // called with null.
                        throw IllegalArgumentException("Argument \"overdueBalanceRequest\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so every navigation to this screen must supply the
                // key.
                throw IllegalArgumentException("Required argument \"overdueBalanceRequest\" is missing and does not have an android:defaultValue")
            }
            return OverdueBalanceFragmentArgs(__overdueBalanceRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OverdueBalanceFragmentArgs {
            val __overdueBalanceRequest : OverdueBalanceNavigationRequest?
            if (savedStateHandle.contains("overdueBalanceRequest")) {
                if (Parcelable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(OverdueBalanceNavigationRequest::class.java)) {
                    __overdueBalanceRequest =
                            savedStateHandle.get<OverdueBalanceNavigationRequest?>("overdueBalanceRequest")
                    if (__overdueBalanceRequest == null) {
                        throw IllegalArgumentException("Argument \"overdueBalanceRequest\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(OverdueBalanceNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"overdueBalanceRequest\" is missing and does not have an android:defaultValue")
            }
            return OverdueBalanceFragmentArgs(__overdueBalanceRequest)
        }
    }
}
