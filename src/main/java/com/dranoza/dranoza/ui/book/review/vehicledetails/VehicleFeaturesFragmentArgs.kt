/*
 * Carries the two required arguments of the vehicle features screen, a tracking source and the
 * features to show, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "trackingSource" and "vehicleFeatures". The to- methods write both keys, and the from- methods
 * read the same keys back into a new instance. So a Bundle made by toBundle can be read by
 * fromBundle, and likewise for the SavedStateHandle pair. For each argument type Parcelable is
 * tried before Serializable. A type that is neither makes each of the four methods throw
 * UnsupportedOperationException.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.book.review.vehiclefeatures.VehicleFeatures
import java.io.Serializable

/**
 * Both properties are non-null and have no default. The readers reject either a missing key or a
 * stored null rather than substituting a value.
 */
data class VehicleFeaturesFragmentArgs(
    val trackingSource: EventAttribute,
    val vehicleFeatures: VehicleFeatures
) : NavArgs {
    /**
     * Each value is stored under its property name. The branch is chosen from the declared class,
     * not the runtime object, so a type implementing both Parcelable and Serializable is always
     * written with putParcelable.
     */
    @Suppress("CHECKCAST")
    fun toBundle(): Bundle {
        val result = Bundle()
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
     * Mirrors toBundle with the same keys and the same Parcelable-first order, but stores the
     * values into a fresh SavedStateHandle.
     */
    @Suppress("CHECKCAST", "DEPRECATION")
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
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): VehicleFeaturesFragmentArgs {
            // The class loader is set before any read so that Parcelable values of app classes can
            // be unmarshalled. Without it the default loader may fail to find those classes.
            bundle.classLoader = VehicleFeaturesFragmentArgs::class.java.classLoader
            val __trackingSource : EventAttribute?
            if (bundle.containsKey("trackingSource")) {
                if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    // Bundle.get is deprecated, hence the suppression. A stored value of some
                    // other type fails this cast with ClassCastException, not
                    // IllegalArgumentException.
                    __trackingSource = bundle.get("trackingSource") as EventAttribute?
                } else {
                    throw UnsupportedOperationException(EventAttribute::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
                }
            } else {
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
            // Reached only when both locals are non-null, so smart casts let them go to the
            // non-null constructor.
            return VehicleFeaturesFragmentArgs(__trackingSource, __vehicleFeatures)
        }

        /**
         * Applies the same checks and messages as fromBundle, but reads through contains and get
         * on the handle and sets no class loader.
         */
        @JvmStatic
        @Suppress("DEPRECATION", "CHECKCAST")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VehicleFeaturesFragmentArgs {
            val __trackingSource : EventAttribute?
            if (savedStateHandle.contains("trackingSource")) {
                if (Parcelable::class.java.isAssignableFrom(EventAttribute::class.java) ||
                        Serializable::class.java.isAssignableFrom(EventAttribute::class.java)) {
                    __trackingSource = savedStateHandle.get<Any?>("trackingSource") as
                            EventAttribute?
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
                    __vehicleFeatures = savedStateHandle.get<Any?>("vehicleFeatures") as
                            VehicleFeatures?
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
