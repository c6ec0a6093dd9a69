/*
 * Carries the single required argument, a ReportDamagedCarNavigationRequest stored under the key
 * "request", into and out of a Bundle or a SavedStateHandle. Writing prefers Parcelable, falls
 * back to Serializable, and throws UnsupportedOperationException if the type is neither. Reading
 * requires the key to be present and its value non-null; otherwise it throws
 * IllegalArgumentException. The fragment obtains its instance through navArgs and reads request
 * from it.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.drive.report.damagedcar.ReportDamagedCarNavigationRequest
import java.io.Serializable

data class DamageCarHubFragmentArgs(
    val request: ReportDamagedCarNavigationRequest
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not the instance, so every call takes the same branch. If
        // the type implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(
                        ReportDamagedCarNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same branch order as toBundle, so both forms store the request the same way
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(
                        ReportDamagedCarNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DamageCarHubFragmentArgs {
            // Sets the class loader so the request's class can be resolved when the bundle is
            // unparcelled.
            bundle.setClassLoader(DamageCarHubFragmentArgs::class.java.classLoader)
            val __request : ReportDamagedCarNavigationRequest?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
                    // The cast to the nullable request type accepts the value whichever way it was
                    // stored.
                    __request = bundle.get("request") as ReportDamagedCarNavigationRequest?
                } else {
                    throw UnsupportedOperationException(ReportDamagedCarNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructed args never hold a null request.
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return DamageCarHubFragmentArgs(__request)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DamageCarHubFragmentArgs {
            val __request : ReportDamagedCarNavigationRequest?
            if (savedStateHandle.contains("request")) {
                if (Parcelable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java) ||
                            Serializable::class.java.isAssignableFrom(ReportDamagedCarNavigationRequest::class.java)) {
                    // Follows the same presence and null rules as fromBundle; no class loader is
                    // set on this path.
                    __request = savedStateHandle.get<ReportDamagedCarNavigationRequest?>("request")
                } else {
                    throw UnsupportedOperationException(ReportDamagedCarNavigationRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return DamageCarHubFragmentArgs(__request)
        }
    }
}
