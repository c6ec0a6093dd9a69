/*
 * Moves the three arguments of the update-reservation screen between an untyped container and a
 * typed value class. toBundle and toSavedStateHandle write the fields under the keys
 * "trackingSource", "trip" and "fromAxleBanner". fromBundle and fromSavedStateHandle read those
 * same keys back, so the key strings on both sides must stay identical. When reading,
 * trackingSource and trip must be present and non-null, while fromAxleBanner defaults to false.
 * Trip has to be Parcelable or Serializable, otherwise writing it, or reading it when its key is
 * present, throws UnsupportedOperationException.
 */
package com.dranoza.dranoza.ui.book.review.update

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

data class UpdateReservationFragmentArgs(
    val trackingSource: String,
    val trip: Trip,
    val fromAxleBanner: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trackingSource", this.trackingSource)
        // The test looks at the Trip class rather than this instance, so every call takes the same
        // branch. Parcelable is tested first, so a Trip implementing both interfaces is stored as
        // a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromAxleBanner", this.fromAxleBanner)
        return result
    }

    /**
     * Writes the same keys and uses the same Parcelable-first order as toBundle, so
     * fromSavedStateHandle reads back what fromBundle would.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("trackingSource", this.trackingSource)
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("fromAxleBanner", this.fromAxleBanner)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateReservationFragmentArgs {
            // Points the Bundle at this class's loader before any get, so that unparcelling the
            // trip value can resolve the Trip class.
            bundle.setClassLoader(UpdateReservationFragmentArgs::class.java.classLoader)
            val __trackingSource : String?
            if (bundle.containsKey("trackingSource")) {
                __trackingSource = bundle.getString("trackingSource")
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below. Both cases throw IllegalArgumentException.
                if (__trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    // get returns the stored object whether it was put as a Parcelable or a
                    // Serializable, so one cast to Trip? covers both write paths.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            val __fromAxleBanner : Boolean
            // An absent key falls back to false, which matches the constructor default. For
            // example, a Bundle holding only trackingSource and trip yields fromAxleBanner =
            // false.
            if (bundle.containsKey("fromAxleBanner")) {
                __fromAxleBanner = bundle.getBoolean("fromAxleBanner")
            } else {
                __fromAxleBanner = false
            }
            // Reaching this line guarantees that the two required values are non-null, so the
            // nullable locals smart-cast to the non-null constructor parameters.
            return UpdateReservationFragmentArgs(__trackingSource, __trip, __fromAxleBanner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UpdateReservationFragmentArgs {
            val __trackingSource : String?
            if (savedStateHandle.contains("trackingSource")) {
                // The indexed get is an unchecked generic read, so the declared String? type here
                // is what decides how the stored value is treated.
                __trackingSource = savedStateHandle["trackingSource"]
                if (__trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                        Serializable::class.java.isAssignableFrom(Trip::class.java)) {
                    __trip = savedStateHandle["trip"]
                } else {
                    throw UnsupportedOperationException(Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            // Unlike the Bundle path, the boolean is read as Boolean? because a SavedStateHandle
            // can hold an explicit null under the key. That null is rejected, not replaced with
            // false.
            val __fromAxleBanner : Boolean?
            if (savedStateHandle.contains("fromAxleBanner")) {
                __fromAxleBanner = savedStateHandle["fromAxleBanner"]
                if (__fromAxleBanner == null) {
                    throw IllegalArgumentException("Argument \"fromAxleBanner\" of type boolean does not support null values")
                }
            } else {
                // Only a missing key defaults, so a handle built by toSavedStateHandle always
                // round-trips the stored value.
                __fromAxleBanner = false
            }
            return UpdateReservationFragmentArgs(__trackingSource, __trip, __fromAxleBanner)
        }
    }
}
