/*
 * Holds the two required arguments of the vehicle features screen, a tracking source and the
 * vehicle features, and converts them to and from a Bundle or a SavedStateHandle. The write
 * methods and the read methods use the same two string keys, so toBundle output is read back by
 * fromBundle, and the SavedStateHandle pair works the same way. Each conversion decides at run
 * time, by checking the declared class, whether a value is stored as Parcelable or Serializable,
 * and throws UnsupportedOperationException if it is neither. The read methods throw
 * IllegalArgumentException when a key is absent or holds null, because both properties are
 * non-null.
 */
package com.dranoza.dranoza.ui.book.review.vehiclefeatures

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dranoza.dranoza.tracking.EventAttribute

import java.io.Serializable

data class VehicleFeaturesFragmentArgs(
    val trackingSource: EventAttribute,
    val vehicleFeatures: VehicleFeatures
) : NavArgs {
    /**
     * Builds a new Bundle on each call. The Parcelable check comes first, so a type that
     * implements both interfaces is stored with putParcelable. Enum types pass the Serializable
     * check because every Java enum implements Serializable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check uses the declared class, not the object held at run time, so it gives the same
        // answer on every call.
        if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java)) {
            result.putParcelable("trackingSource", this.trackingSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
            result.putSerializable("trackingSource", this.trackingSource as Serializable)
        } else {
            throw UnsupportedOperationException(EventAttribute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
            result.putParcelable("vehicleFeatures", this.vehicleFeatures as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
            result.putSerializable("vehicleFeatures", this.vehicleFeatures as Serializable)
        } else {
            throw UnsupportedOperationException(VehicleFeatures::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable order, so
     * fromSavedStateHandle can read the result back.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java)) {
            result.set("trackingSource", this.trackingSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
            result.set("trackingSource", this.trackingSource as Serializable)
        } else {
            throw UnsupportedOperationException(EventAttribute::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
            result.set("vehicleFeatures", this.vehicleFeatures as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
            result.set("vehicleFeatures", this.vehicleFeatures as Serializable)
        } else {
            throw UnsupportedOperationException(VehicleFeatures::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleFeaturesFragmentArgs {
            // The loader is set before any read so the Bundle can unmarshal Parcelable classes
            // defined by the app with this class's own loader.
            bundle.classLoader = VehicleFeaturesFragmentArgs::class.java.classLoader
            val __trackingSource : EventAttribute?
            if (bundle.containsKey("trackingSource")) {
                if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    // If a value of another type is stored under this key, the cast throws
                    // ClassCastException. A stored null passes the cast and is rejected by the
                    // null check just below.
                    __trackingSource = bundle.get("trackingSource") as EventAttribute?
                } else {
                    throw UnsupportedOperationException(EventAttribute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key that holds null are handled apart: the missing key fails
                // here, and the null value fails in the check above.
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }
            val __vehicleFeatures : VehicleFeatures?
            if (bundle.containsKey("vehicleFeatures")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
                    __vehicleFeatures = bundle.get("vehicleFeatures") as VehicleFeatures?
                } else {
                    throw UnsupportedOperationException(VehicleFeatures::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__vehicleFeatures == null) {
                    throw IllegalArgumentException("Argument \"vehicleFeatures\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleFeatures\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when both values are present and non-null, so the non-null
            // constructor parameters get smart-cast values.
            return VehicleFeaturesFragmentArgs(__trackingSource, __vehicleFeatures)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleFeaturesFragmentArgs {
            val __trackingSource : EventAttribute?
            if (savedStateHandle.contains("trackingSource")) {
                // This follows the same order as fromBundle. A key that holds null fails the null
                // check below, and a missing key fails in the else branch. The messages match
                // except that the null-value text here has no trailing period.
                if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    __trackingSource = savedStateHandle.get<EventAttribute?>("trackingSource")
                } else {
                    throw UnsupportedOperationException(EventAttribute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }
            val __vehicleFeatures : VehicleFeatures?
            if (savedStateHandle.contains("vehicleFeatures")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleFeatures::class.java) ||
                        Serializable::class.java.isAssignableFrom(VehicleFeatures::class.java)) {
                    __vehicleFeatures = savedStateHandle.get<VehicleFeatures?>("vehicleFeatures")
                } else {
                    throw UnsupportedOperationException(VehicleFeatures::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__vehicleFeatures == null) {
                    throw IllegalArgumentException("Argument \"vehicleFeatures\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleFeatures\" is missing and does not have an android:defaultValue")
            }
            return VehicleFeaturesFragmentArgs(__trackingSource, __vehicleFeatures)
        }
    }
}
