/*
 * Carries the two required navigation arguments of the flex review-and-pay screen, a tracking
 * source string and a SearchSelectionDetails, and converts them to and from a Bundle or a
 * SavedStateHandle. The writers store each value under the keys "trackingSource" and
 * "selectionDetails", and the readers look up exactly those keys, so renaming a key on one side
 * means renaming it on the other. Both readers reject a missing or null value with
 * IllegalArgumentException, because neither argument has a default. Whether SearchSelectionDetails
 * is written as Parcelable or Serializable is decided by a class check at runtime.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import java.io.Serializable

/**
 * Both properties are non-null, and the companion readers check each value before constructing an
 * instance.
 */
data class FlexReviewAndPayFragmentArgs(
    val trackingSource: String,
    val selectionDetails: SearchSelectionDetails
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("trackingSource", this.trackingSource)
        // The Parcelable test comes first, so a type implementing both interfaces is written as a
        // Parcelable. If it implements neither, the call throws and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
            result.putParcelable("selectionDetails", this.selectionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
            result.putSerializable("selectionDetails", this.selectionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(SearchSelectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same keys and the same Parcelable-then-Serializable choice as toBundle, but stores
     * the values into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("trackingSource", this.trackingSource)
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
            result.set("selectionDetails", this.selectionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
            result.set("selectionDetails", this.selectionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(SearchSelectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlexReviewAndPayFragmentArgs {
            // The class loader is set before any value is read so the Bundle can unmarshal app
            // classes such as SearchSelectionDetails.
            bundle.classLoader = FlexReviewAndPayFragmentArgs::class.java.classLoader
            val trackingSource: String?
            if (bundle.containsKey("trackingSource")) {
                // A key that is present but holds null is reported separately from a key that is
                // absent, so the two messages tell the caller which case occurred.
                trackingSource = bundle.getString("trackingSource")
                if (trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }

            val selectionDetails: SearchSelectionDetails?
            if (bundle.containsKey("selectionDetails")) {
                // Reading needs no Parcelable or Serializable branch because get returns the
                // stored object either way. The check only rejects a type that neither writer
                // could have stored.
                if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        SearchSelectionDetails::class.java
                    )
                ) {
                    // The cast is to a nullable type so that a stored null reaches the explicit
                    // null check below.
                    selectionDetails = bundle.get("selectionDetails") as SearchSelectionDetails?
                } else {
                    throw UnsupportedOperationException(SearchSelectionDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (selectionDetails == null) {
                    throw IllegalArgumentException("Argument \"selectionDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectionDetails\" is missing and does not have an android:defaultValue")
            }
            return FlexReviewAndPayFragmentArgs(trackingSource, selectionDetails)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlexReviewAndPayFragmentArgs {
            val trackingSource: String?
            if (savedStateHandle.contains("trackingSource")) {
                trackingSource = savedStateHandle.get<String>("trackingSource")
                if (trackingSource == null) {
                    throw IllegalArgumentException("Argument \"trackingSource\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingSource\" is missing and does not have an android:defaultValue")
            }

            if (savedStateHandle.contains("selectionDetails")) {
                if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) || Serializable::class.java.isAssignableFrom(
                        SearchSelectionDetails::class.java
                    )
                ) {
                    val selectionDetails = savedStateHandle.get<SearchSelectionDetails>("selectionDetails")
                    // A null result from get becomes an IllegalArgumentException through the elvis
                    // branch, and a non-null value is wrapped straight into the returned args.
                    return selectionDetails?.let { FlexReviewAndPayFragmentArgs(trackingSource, it) }
                        ?: throw IllegalArgumentException("Argument \"selectionDetails\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException("${SearchSelectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectionDetails\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
