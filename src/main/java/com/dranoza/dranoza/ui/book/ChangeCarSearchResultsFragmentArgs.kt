/*
 * Holds the single required SearchCriteria argument for the change-car results screen and converts
 * it to and from a Bundle or SavedStateHandle under the key "searchCriteria". Writing picks
 * Parcelable storage first and Serializable second, based on the SearchCriteria class at runtime;
 * reading accepts either. Both read paths throw IllegalArgumentException when the key is absent or
 * holds null, so a returned object always carries a non-null value.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

data class ChangeCarSearchResultsFragmentArgs(
  val searchCriteria: SearchCriteria
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the SearchCriteria class, not on the instance, so every call takes the
    // same branch; a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          result.putParcelable("searchCriteria", this.searchCriteria as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          result.putSerializable("searchCriteria", this.searchCriteria as Serializable)
        } else {
          // Reached only if SearchCriteria implements neither Parcelable nor Serializable.
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
    return result
  }

  /**
   * Uses the same branch order as toBundle, so both forms store the value under the same key as
   * the same kind of object.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          result.set("searchCriteria", this.searchCriteria as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          result.set("searchCriteria", this.searchCriteria as Serializable)
        } else {
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChangeCarSearchResultsFragmentArgs {
      // The class loader is set before reading so the stored value can be rebuilt as an app class.
      bundle.setClassLoader(ChangeCarSearchResultsFragmentArgs::class.java.classLoader)
      val __searchCriteria : SearchCriteria?
      if (bundle.containsKey("searchCriteria")) {
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          // The cast is nullable, so a stored null gets through here and is rejected just below; a
          // value of another type throws ClassCastException.
          __searchCriteria = bundle.get("searchCriteria") as SearchCriteria?
        } else {
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchCriteria == null) {
          throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error because there is no default value to fall back to.
        throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
      }
      return ChangeCarSearchResultsFragmentArgs(__searchCriteria)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChangeCarSearchResultsFragmentArgs {
      // Applies the same presence, type and null checks as fromBundle, but reads from the
      // SavedStateHandle.
      val __searchCriteria : SearchCriteria?
      if (savedStateHandle.contains("searchCriteria")) {
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          __searchCriteria = savedStateHandle.get<SearchCriteria?>("searchCriteria")
        } else {
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, in the same way as a missing key.
        if (__searchCriteria == null) {
          throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
      }
      return ChangeCarSearchResultsFragmentArgs(__searchCriteria)
    }
  }
}
