/*
 * Holds the trip detail screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "trip", "newFutureBooking", "tripCompleted" and
 * "isFromRewardDetails". Writing stores the trip as Parcelable or Serializable, chosen from Trip's
 * class, and throws UnsupportedOperationException when Trip is neither. Reading requires trip,
 * newFutureBooking and tripCompleted and throws IllegalArgumentException when one is absent or
 * trip is null. A missing isFromRewardDetails falls back to false.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import java.io.Serializable

/**
 * Implementing NavArgs lets navigation supply these values to the fragment. The
 * isFromRewardDetails default of false matches the value both readers use when that key is absent.
 */
data class TripDetailFragmentArgs(
    val trip: Trip,
    val newFutureBooking: Boolean,
    val tripCompleted: Boolean,
    val isFromRewardDetails: Boolean = false
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at Trip's declared class, not at the instance, so every call takes the
        // same branch. Parcelable wins if Trip implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putParcelable("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.putSerializable("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(
                Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // All three flags are written unconditionally, so fromBundle finds every flag key in a
        // bundle built here.
        result.putBoolean("newFutureBooking", this.newFutureBooking)
        result.putBoolean("tripCompleted", this.tripCompleted)
        result.putBoolean("isFromRewardDetails", this.isFromRewardDetails)
        return result
    }

    @Suppress("DEPRECATION")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
            result.set("trip", this.trip as Serializable)
        } else {
            throw UnsupportedOperationException(
                Trip::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("newFutureBooking", this.newFutureBooking)
        result.set("tripCompleted", this.tripCompleted)
        result.set("isFromRewardDetails", this.isFromRewardDetails)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): TripDetailFragmentArgs {
            // The class loader is set before any read so that the stored trip can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(TripDetailFragmentArgs::class.java.classLoader)
            val __trip : Trip?
            if (bundle.containsKey("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)
                ) {
                    // The untyped, deprecated Bundle.get is the reason for the suppression.
                    // Casting to Trip? lets a stored null reach the explicit null check below
                    // instead of failing in the cast.
                    __trip = bundle.get("trip") as Trip?
                } else {
                    throw UnsupportedOperationException(
                        Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as " +
                        "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            // Because the checks are nested, a missing newFutureBooking is reported before
            // tripCompleted is looked at. For example, a bundle holding only "trip" fails on
            // newFutureBooking.
            if (bundle.containsKey("newFutureBooking")) {
                val newFutureBooking = bundle.getBoolean("newFutureBooking")
                if (bundle.containsKey("tripCompleted")) {
                    val tripCompleted = bundle.getBoolean("tripCompleted")
                    // This flag is optional. An absent key gives false, the same value as the
                    // constructor default.
                    val isFromRewardDetails =
                        if (bundle.containsKey("isFromRewardDetails")) {
                            bundle.getBoolean("isFromRewardDetails")
                        } else {
                            false
                        }
                    return TripDetailFragmentArgs(__trip, newFutureBooking, tripCompleted, isFromRewardDetails)
                } else {
                    throw IllegalArgumentException("Required argument \"tripCompleted\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newFutureBooking\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            TripDetailFragmentArgs {
            val __trip : Trip?
            if (savedStateHandle.contains("trip")) {
                if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
                    Serializable::class.java.isAssignableFrom(Trip::class.java)
                ) {
                    // A SavedStateHandle can hold null under a key that is present, so the null
                    // check after contains is what rejects a null trip.
                    __trip = savedStateHandle.get<Trip?>("trip")
                } else {
                    throw UnsupportedOperationException(
                        Trip::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__trip == null) {
                    throw IllegalArgumentException("Argument \"trip\" is marked as " +
                        "non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
            }
            if (savedStateHandle.contains("newFutureBooking")) {
                // Unlike Bundle.getBoolean, get returns a nullable Boolean. A key that is present
                // but holds null is therefore rejected rather than read as false.
                val newFutureBooking = savedStateHandle.get<Boolean>("newFutureBooking")
                if (newFutureBooking == null) {
                    throw IllegalArgumentException("Argument \"newFutureBooking\" of type boolean does not support null values")
                }
                if (savedStateHandle.contains("tripCompleted")) {
                    val tripCompleted = savedStateHandle.get<Boolean>("tripCompleted")
                    if (tripCompleted == null) {
                        throw IllegalArgumentException("Argument \"tripCompleted\" of type boolean does not support null values")
                    }
                    // Here a present but null isFromRewardDetails throws. Only a missing key
                    // yields false, which differs from the Bundle path, where getBoolean never
                    // yields null.
                    val isFromRewardDetails = if (savedStateHandle.contains("isFromRewardDetails")) {
                        savedStateHandle.get<Boolean>("isFromRewardDetails") ?: throw IllegalArgumentException(
                            "Argument \"isFromRewardDetails\" of type boolean does not support null values",
                        )
                    } else {
                        false
                    }
                    return TripDetailFragmentArgs(__trip, newFutureBooking, tripCompleted, isFromRewardDetails)
                } else {
                    throw IllegalArgumentException("Required argument \"tripCompleted\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"newFutureBooking\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
