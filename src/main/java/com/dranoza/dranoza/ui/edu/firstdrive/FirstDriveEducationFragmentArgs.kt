/*
 * Carries the first-drive education screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "data" and "fromDeepLink". The writers pick a storage form by
 * testing the declared class FirstDriveNavigationData, trying Parcelable before Serializable. The
 * readers reverse this: they require a non-null "data" and fall back to false when "fromDeepLink"
 * is absent. A value written by one side reads back equal through the other.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FirstDriveEducationFragmentArgs(
    val `data`: FirstDriveNavigationData,
    val fromDeepLink: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the runtime instance. FirstDriveNavigationData
        // implements only Serializable, so this is false and the putSerializable branch runs.
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java))
                {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fromDeepLink", this.fromDeepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstDriveEducationFragmentArgs {
            // Gives the bundle this app's class loader so it can rebuild app classes such as
            // FirstDriveNavigationData when it unmarshals.
            bundle.setClassLoader(FirstDriveEducationFragmentArgs::class.java.classLoader)
            val __data : FirstDriveNavigationData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
                    // Bundle.get is untyped, so the stored object is cast back to the nullable
                    // argument type here.
                    __data = bundle.get("data") as FirstDriveNavigationData?
                } else {
                    throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected just like a missing key, so the
                // returned args never hold a null data.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __fromDeepLink : Boolean
            if (bundle.containsKey("fromDeepLink")) {
                __fromDeepLink = bundle.getBoolean("fromDeepLink")
            } else {
                // An absent flag takes the same false default as the constructor parameter.
                __fromDeepLink = false
            }
            return FirstDriveEducationFragmentArgs(__data, __fromDeepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FirstDriveEducationFragmentArgs {
            val __data : FirstDriveNavigationData?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
                    __data = savedStateHandle.get<FirstDriveNavigationData?>("data")
                } else {
                    throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Same null rule as fromBundle: the key must exist and must hold a non-null value.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __fromDeepLink : Boolean?
            if (savedStateHandle.contains("fromDeepLink")) {
                __fromDeepLink = savedStateHandle.get<Boolean?>("fromDeepLink")
                // Unlike fromBundle, where getBoolean turns a stored null into false, a null
                // stored here throws.
                if (__fromDeepLink == null) {
                    throw IllegalArgumentException("Argument \"fromDeepLink\" of type boolean does not support null values")
                }
            } else {
                __fromDeepLink = false
            }
            return FirstDriveEducationFragmentArgs(__data, __fromDeepLink)
        }
    }
}
