/*
 * Holds the single required navigation argument for the review-and-pay screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "reviewAndPayDetails". Each direction
 * first checks by reflection whether ReviewAndPayNavigationData is Parcelable or Serializable, and
 * throws UnsupportedOperationException if it is neither. Reading back requires the key to be
 * present and its value non-null, otherwise IllegalArgumentException is thrown. All four methods
 * spell the key string separately, so renaming it means changing every one of them.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class ReviewAndPayFragmentArgs(
  public val reviewAndPayDetails: ReviewAndPayNavigationData
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
      result.putParcelable("reviewAndPayDetails", this.reviewAndPayDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
      result.putSerializable("reviewAndPayDetails", this.reviewAndPayDetails as Serializable)
    } else {
      throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle but writes into a new SavedStateHandle, which fromSavedStateHandle reads back
   * under the same key.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
      result.set("reviewAndPayDetails", this.reviewAndPayDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
      result.set("reviewAndPayDetails", this.reviewAndPayDetails as Serializable)
    } else {
      throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReviewAndPayFragmentArgs {
      // Setting this class's loader lets the Bundle find the app's class when it unparcels
      // ReviewAndPayNavigationData; without it, reading a Parcelable can fail with a
      // class-not-found error.
      bundle.setClassLoader(ReviewAndPayFragmentArgs::class.java.classLoader)
      val __reviewAndPayDetails : ReviewAndPayNavigationData?
      if (bundle.containsKey("reviewAndPayDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          // bundle.get returns whatever object is stored, so a value of another type makes this
          // cast throw ClassCastException rather than IllegalArgumentException.
          __reviewAndPayDetails = bundle.get("reviewAndPayDetails") as ReviewAndPayNavigationData?
        } else {
          throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor parameter is non-null.
        if (__reviewAndPayDetails == null) {
          throw IllegalArgumentException("Argument \"reviewAndPayDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reviewAndPayDetails\" is missing and does not have an android:defaultValue")
      }
      return ReviewAndPayFragmentArgs(__reviewAndPayDetails)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewAndPayFragmentArgs {
      val __reviewAndPayDetails : ReviewAndPayNavigationData?
      if (savedStateHandle.contains("reviewAndPayDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          // Presence is checked with contains, so a key stored with a null value gets past the
          // first check and is caught by the null check below.
          __reviewAndPayDetails = savedStateHandle.get<ReviewAndPayNavigationData?>("reviewAndPayDetails")
        } else {
          throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reviewAndPayDetails == null) {
          throw IllegalArgumentException("Argument \"reviewAndPayDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reviewAndPayDetails\" is missing and does not have an android:defaultValue")
      }
      return ReviewAndPayFragmentArgs(__reviewAndPayDetails)
    }
  }
}
