/*
 * Carries the two required values for the review-and-update screen, a Trip and a
 * ReviewAndPayNavigationData, and converts them to and from a Bundle or a SavedStateHandle under
 * the keys "trip" and "reviewAndPayDetails". toBundle and toSavedStateHandle store each value as
 * Parcelable when its class implements Parcelable, otherwise as Serializable, and throw
 * UnsupportedOperationException when it implements neither. fromBundle and fromSavedStateHandle
 * read the same two keys back. They throw IllegalArgumentException for a missing key or a null
 * value, so a container can be read back only if both keys were written with exactly these
 * strings.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayNavigationData
import java.io.Serializable

/**
 * Both properties are non-null, so a built instance always holds two values; data class equality
 * compares them field by field.
 */
data class ReviewAndUpdateFragmentArgs(
  val trip: Trip,
  val reviewAndPayDetails: ReviewAndPayNavigationData,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
      val result = Bundle()
      // The check is on the declared class, not the instance, so every call takes the same branch;
      // because Parcelable is tested first, a type that implements both interfaces is stored as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putParcelable("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.putSerializable("trip", this.trip as Serializable)
      } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The second value goes through the same decision on its own class, so the two values can
      // end up stored in different ways within one Bundle.
      if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          result.putParcelable("reviewAndPayDetails",
              this.reviewAndPayDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          result.putSerializable("reviewAndPayDetails",
              this.reviewAndPayDetails as Serializable)
      } else {
          throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
      val result = SavedStateHandle()
      if (Parcelable::class.java.isAssignableFrom(Trip::class.java)) {
          result.set("trip", this.trip as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          result.set("trip", this.trip as Serializable)
      } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          result.set("reviewAndPayDetails",
              this.reviewAndPayDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          result.set("reviewAndPayDetails",
              this.reviewAndPayDetails as Serializable)
      } else {
          throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
  }

  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewAndUpdateFragmentArgs {
      // Bundle needs a class loader that can see app classes such as Trip when it unparcels a
      // stored value; without this line, reading a parcelled argument can fail to find the class.
      bundle.setClassLoader(ReviewAndUpdateFragmentArgs::class.java.classLoader)
      val __trip : Trip?
      if (bundle.containsKey("trip")) {
        // This check only confirms that the type could have been stored; the value itself is read
        // untyped and then cast.
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          // If the key holds a value of a different type, this cast throws ClassCastException
          // rather than the IllegalArgumentException used for the missing and null cases.
          __trip = bundle.get("trip") as Trip?
        } else {
          throw UnsupportedOperationException(Trip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true for a key mapped to null, so null has to be rejected separately; for
        // example, a Bundle holding "trip" with a null value gets past the containsKey check and
        // fails here.
        if (__trip == null) {
          throw IllegalArgumentException("Argument \"trip\" is marked as non-null but was passed a null value.")
        }
      } else {
        // No default is available for this argument, so a missing key is an error rather than a
        // fallback.
        throw IllegalArgumentException("Required argument \"trip\" is missing and does not have an android:defaultValue")
      }
      val __reviewAndPayDetails : ReviewAndPayNavigationData?
      if (bundle.containsKey("reviewAndPayDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          __reviewAndPayDetails =
              bundle.get("reviewAndPayDetails") as ReviewAndPayNavigationData?
        } else {
          throw UnsupportedOperationException(ReviewAndPayNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__reviewAndPayDetails == null) {
          throw IllegalArgumentException("Argument \"reviewAndPayDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reviewAndPayDetails\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both checks passed, so both locals are smart-cast to non-null types
      // here.
      return ReviewAndUpdateFragmentArgs(__trip, __reviewAndPayDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReviewAndUpdateFragmentArgs {
      val __trip : Trip?
      if (savedStateHandle.contains("trip")) {
        if (Parcelable::class.java.isAssignableFrom(Trip::class.java) ||
            Serializable::class.java.isAssignableFrom(Trip::class.java)) {
          __trip = savedStateHandle.get<Trip?>("trip")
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
      val __reviewAndPayDetails : ReviewAndPayNavigationData?
      if (savedStateHandle.contains("reviewAndPayDetails")) {
        if (Parcelable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java) ||
            Serializable::class.java.isAssignableFrom(ReviewAndPayNavigationData::class.java)) {
          __reviewAndPayDetails =
              savedStateHandle.get<ReviewAndPayNavigationData?>("reviewAndPayDetails")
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
      return ReviewAndUpdateFragmentArgs(__trip, __reviewAndPayDetails)
    }
  }
}
