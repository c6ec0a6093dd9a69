/*
 * Carries the single required navigation argument, a ReportDirtyCarNavigationData under the key
 * "request", to and from a Bundle or a SavedStateHandle. Writing tries the Parcelable path before
 * the Serializable one and throws if the type is neither. Reading requires the key to be present
 * and its value to be non-null, and throws IllegalArgumentException otherwise. The key string must
 * match across all four methods, since each side looks the value up by it.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import java.io.Serializable

data class DirtyCarHubFragmentArgs(
    val request: ReportDirtyCarNavigationData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the runtime instance, so it takes the same branch
        // on every call. A type that is both Parcelable and Serializable always goes through
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
            result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
            result.putSerializable("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
            // Same branch order as toBundle, storing the object under the same key.
            result.set("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
            result.set("request", this.request as Serializable)
        } else {
            throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DirtyCarHubFragmentArgs {
            // Set before reading so the Bundle can rebuild the stored object with this app's
            // classes when it unparcels.
            bundle.setClassLoader(DirtyCarHubFragmentArgs::class.java.classLoader)
            val __request : ReportDirtyCarNavigationData?
            if (bundle.containsKey("request")) {
                // Both kinds are read back with the same untyped get and cast, so this branch only
                // guards against unsupported types.
                if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
                    __request = bundle.get("request") as ReportDirtyCarNavigationData?
                } else {
                    throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected separately from a missing key; both
                // end in IllegalArgumentException.
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return DirtyCarHubFragmentArgs(__request)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DirtyCarHubFragmentArgs {
            val __request : ReportDirtyCarNavigationData?
            if (savedStateHandle.contains("request")) {
                if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
                    __request = savedStateHandle.get("request") as ReportDirtyCarNavigationData?
                } else {
                    throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__request == null) {
                    throw IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            return DirtyCarHubFragmentArgs(__request)
        }
    }
}
