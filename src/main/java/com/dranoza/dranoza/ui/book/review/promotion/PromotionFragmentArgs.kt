/*
 * Carries the one required promotionDetails argument for PromotionFragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "promotionDetails". Writing stores it as
 * Parcelable when PromotionNavigationRequest implements Parcelable, otherwise as Serializable, and
 * throws UnsupportedOperationException if it implements neither. Reading throws
 * IllegalArgumentException when the key is missing or holds null, so an instance built by
 * fromBundle or fromSavedStateHandle always has a non-null value.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class PromotionFragmentArgs(
  val promotionDetails: PromotionNavigationRequest,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class, not on the value, so every instance takes the same branch.
    // Parcelable wins if the type implements both.
    if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
      result.putParcelable("promotionDetails", this.promotionDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
      result.putSerializable("promotionDetails", this.promotionDetails as Serializable)
    } else {
      throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle for code that receives its arguments through a SavedStateHandle, such as a
   * view model.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
      result.set("promotionDetails", this.promotionDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
      result.set("promotionDetails", this.promotionDetails as Serializable)
    } else {
      throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
      // The class loader is set before reading so the stored object can be rebuilt as this app's
      // PromotionNavigationRequest class.
      bundle.classLoader = PromotionFragmentArgs::class.java.classLoader
      val __promotionDetails : PromotionNavigationRequest
      if (bundle.containsKey("promotionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
          // The raw stored object is cast back to the request type. A stored null raises an
          // exception instead of becoming a null argument.
          __promotionDetails = bundle.get("promotionDetails") as PromotionNavigationRequest?
              ?: throw IllegalArgumentException("Argument \"promotionDetails\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionDetails\" is missing and does not have an android:defaultValue")
      }
      return PromotionFragmentArgs(__promotionDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromotionFragmentArgs {
      val __promotionDetails : PromotionNavigationRequest?
      if (savedStateHandle.contains("promotionDetails")) {
        if (Parcelable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(PromotionNavigationRequest::class.java)) {
          // Unlike fromBundle, no class loader is set here. The value is read as nullable and then
          // checked for null explicitly.
          __promotionDetails = savedStateHandle.get<PromotionNavigationRequest?>("promotionDetails")
          if (__promotionDetails == null) {
            throw IllegalArgumentException("Argument \"promotionDetails\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PromotionNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"promotionDetails\" is missing and does not have an android:defaultValue")
      }
      return PromotionFragmentArgs(__promotionDetails)
    }
  }
}
