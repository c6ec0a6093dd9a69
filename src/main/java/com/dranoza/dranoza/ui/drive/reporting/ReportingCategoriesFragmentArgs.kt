/*
 * Holds the one required navigation argument, a ReportingNavigationRequest, and moves it into and
 * out of a Bundle or a SavedStateHandle under the key "request". The writers pick putParcelable or
 * putSerializable by checking at runtime which interface the request class implements, preferring
 * Parcelable, and throw if it implements neither. The readers require the key to be present and
 * its value to be non-null, so every args object they build holds a request.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Args Class for [ReportingCategoriesFragment]
 */
data class ReportingCategoriesFragmentArgs(
    val request: ReportingNavigationRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the class, not the instance, so every call takes the same branch;
        // Parcelable wins if the class implements both.
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same Parcelable-first choice, for code that reads
     * arguments through a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportingCategoriesFragmentArgs {
            // Sets the app's class loader so that a parcelled ReportingNavigationRequest can be
            // rebuilt when the value is read; without it, unparcelling a custom class can fail.
            bundle.setClassLoader(ReportingCategoriesFragmentArgs::class.java.classLoader)
            val __request : ReportingNavigationRequest?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    // The key holds whatever toBundle or a NavDirections arguments Bundle stored;
                    // a value of some other type fails this cast with ClassCastException.
                    __request = bundle.get("request") as ReportingNavigationRequest?
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected apart from a missing key, so
                // neither case yields an args object without a request.
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return ReportingCategoriesFragmentArgs(__request)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReportingCategoriesFragmentArgs {
            // Uses the same presence and null checks as fromBundle, so both sources reject a
            // missing or null request in the same way.
            val __request : ReportingNavigationRequest?
            if (savedStateHandle.contains("request")) {
                if (Parcelable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportingNavigationRequest::class.java)) {
                    __request = savedStateHandle.get<ReportingNavigationRequest?>("request")
                } else {
                    throw UnsupportedOperationException(ReportingNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return ReportingCategoriesFragmentArgs(__request)
        }
    }
}
