/*
 * Carries the single required promotionDetails argument of PromotionFragment and converts it to
 * and from a Bundle or a SavedStateHandle under the key promotionDetails. Writing chooses the
 * storage form at run time from the class of PromotionNavigationRequest. Parcelable is checked
 * before Serializable, so a class that implements both is stored as Parcelable, and a class that
 * implements neither throws UnsupportedOperationException. Reading requires the key to be present
 * with a non-null value, and otherwise throws IllegalArgumentException.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

@JvmSuppressWildcards
data class PromotionFragmentArgs constructor(
    val promotionDetails: PromotionNavigationRequest
) : NavArgs {
    /**
     * The casts cannot fail at run time, because each one sits behind the matching
     * isAssignableFrom check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
            result.putParcelable("promotionDetails", this.promotionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
            result.putSerializable("promotionDetails", this.promotionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Makes the same choice as toBundle, but stores the value in a new SavedStateHandle under the
     * same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
            result.set("promotionDetails", this.promotionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
            result.set("promotionDetails", this.promotionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own request class when it
            // unparcels the value.
            bundle.setClassLoader(PromotionFragmentArgs::class.java.classLoader)
            val __promotionDetails : PromotionNavigationRequest? 
            if (bundle.containsKey("promotionDetails")) {
                if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java) || Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
                    // bundle.get returns Parcelable and Serializable values alike, so one cast
                    // covers both. Because the cast is to a nullable type, a stored null reaches
                    // the check below, while a value of another type would throw
                    // ClassCastException.
                    __promotionDetails = bundle.get("promotionDetails") as PromotionNavigationRequest?
                } else {
                    throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Every path that leaves the value null throws, so it is known to be non-null at
                // the constructor call.
                if (__promotionDetails == null) {
                    throw IllegalArgumentException("Argument \"promotionDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionDetails\" is missing and does not have an android:defaultValue")
            }
            return PromotionFragmentArgs(__promotionDetails)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PromotionFragmentArgs {
            // Mirrors fromBundle, without the class loader step, and reads through the handle's
            // typed get.
            val __promotionDetails : PromotionNavigationRequest?
            if (savedStateHandle.contains("promotionDetails")) {
                if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java) || Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
                    __promotionDetails =
                            savedStateHandle.get<PromotionNavigationRequest?>("promotionDetails")
                } else {
                    throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__promotionDetails == null) {
                    throw IllegalArgumentException("Argument \"promotionDetails\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"promotionDetails\" is missing and does not have an android:defaultValue")
            }
            return PromotionFragmentArgs(__promotionDetails)
        }
    }
}
