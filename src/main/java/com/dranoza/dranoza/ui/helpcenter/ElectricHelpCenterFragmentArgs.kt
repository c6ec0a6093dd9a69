/*
 * Carries the single required navigation argument "evHelpRequest" for the electric help center
 * screen and converts it to and from a Bundle or a SavedStateHandle. The writers choose between
 * storing it as Parcelable or as Serializable by checking at runtime which interface the request
 * type implements. The readers run the same check before casting the stored value back. Both
 * readers throw IllegalArgumentException when the key is absent or maps to null, so every
 * navigation must supply a non-null request under that exact key.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ElectricHelpCenterFragmentArgs(
    val evHelpRequest: ElectricVehicleHelpNavigationRequest,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a request type that implements both interfaces is stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
            result.putParcelable("evHelpRequest",
                this.evHelpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
            result.putSerializable("evHelpRequest",
                this.evHelpRequest as Serializable)
        } else {
            // The check tests the class rather than the value, so every call takes the same
            // branch; this one is reached only when the request type implements neither interface.
            throw UnsupportedOperationException(
                    ElectricVehicleHelpNavigationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum." )
        }
        return result
    }

    /**
     * Uses the same branch choice and key as toBundle, but writes the value into a fresh
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
            result.set("evHelpRequest",
                this.evHelpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
            result.set("evHelpRequest",
                this.evHelpRequest as Serializable)
        } else {
            throw UnsupportedOperationException(
                    ElectricVehicleHelpNavigationRequest::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum." )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ElectricHelpCenterFragmentArgs {
            // Sets the class loader so the Bundle can rebuild the app's own request class when it
            // unparcels the stored value.
            bundle.setClassLoader(ElectricHelpCenterFragmentArgs::class.java.classLoader)
            val __evHelpRequest : ElectricVehicleHelpNavigationRequest?
            if (bundle.containsKey("evHelpRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)
                        || Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
                    // Bundle.get returns the value in whichever form was stored. The nullable cast
                    // lets a null entry pass through to the null check below, while a value of
                    // another type fails here with ClassCastException.
                    __evHelpRequest = bundle.get("evHelpRequest") as ElectricVehicleHelpNavigationRequest?
                } else {
                    throw UnsupportedOperationException(ElectricVehicleHelpNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true for a key mapped to null, so a null value needs this
                // separate check after the missing-key check.
                if (__evHelpRequest == null) {
                    throw IllegalArgumentException("Argument \"evHelpRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evHelpRequest\" is missing and does not have an android:defaultValue")
            }
            return ElectricHelpCenterFragmentArgs(__evHelpRequest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ElectricHelpCenterFragmentArgs {
            val __evHelpRequest : ElectricVehicleHelpNavigationRequest?
            if (savedStateHandle.contains("evHelpRequest")) {
                if (Parcelable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)
                        || Serializable::class.java.isAssignableFrom(ElectricVehicleHelpNavigationRequest::class.java)) {
                    __evHelpRequest =
                            savedStateHandle.get<ElectricVehicleHelpNavigationRequest?>("evHelpRequest")
                } else {
                    throw UnsupportedOperationException(ElectricVehicleHelpNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a key that is present but holds null is rejected here rather
                // than by the contains check.
                if (__evHelpRequest == null) {
                    throw IllegalArgumentException("Argument \"evHelpRequest\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evHelpRequest\" is missing and does not have an android:defaultValue")
            }
            return ElectricHelpCenterFragmentArgs(__evHelpRequest)
        }
    }
}
