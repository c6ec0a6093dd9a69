/*
 * Carries the one required SearchCriteria argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "searchCriteria". Each direction checks SearchCriteria's class at
 * runtime, using Parcelable storage first and Serializable second, and throws
 * UnsupportedOperationException when it is neither. Both readers throw IllegalArgumentException
 * when the key is absent or holds null, so every instance they return has a criteria. The same key
 * string has to match in all four methods for a round trip to work.
 */
package com.dranoza.dranoza.ui.shared.location

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

data class LocationSearchFragmentArgs(
  val searchCriteria: SearchCriteria
) : NavArgs {

  fun toBundle(): Bundle = Bundle().apply {
    when {
      // SearchCriteria's class is fixed, so every call takes the same branch; a type that
      // implements both interfaces is stored as Parcelable.
      Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) -> {
        putParcelable("searchCriteria", this@LocationSearchFragmentArgs.searchCriteria as Parcelable)
      }
      Serializable::class.java.isAssignableFrom(SearchCriteria::class.java) -> {
        putSerializable("searchCriteria", this@LocationSearchFragmentArgs.searchCriteria as Serializable)
      }
      else -> throw UnsupportedOperationException(
          SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  /**
   * Mirrors toBundle, but stores the value with set so it can be read back by
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    when {
      Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) -> {
        set("searchCriteria", this@LocationSearchFragmentArgs.searchCriteria as Parcelable)
      }
      Serializable::class.java.isAssignableFrom(SearchCriteria::class.java) -> {
        set("searchCriteria", this@LocationSearchFragmentArgs.searchCriteria as Serializable)
      }
      else -> throw UnsupportedOperationException(
          SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LocationSearchFragmentArgs {
      // Without the app's class loader, unparceling could fail to find SearchCriteria's class.
      bundle.setClassLoader(LocationSearchFragmentArgs::class.java.classLoader)
      val __searchCriteria : SearchCriteria?
      if (bundle.containsKey("searchCriteria")) {
        // The check throws before reading when the type is neither Parcelable nor Serializable,
        // matching the writers.
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          __searchCriteria = bundle.get("searchCriteria") as SearchCriteria?
        } else {
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a key that is missing.
        if (__searchCriteria == null) {
          throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
      }
      return LocationSearchFragmentArgs(__searchCriteria)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LocationSearchFragmentArgs {
      val __searchCriteria : SearchCriteria?
      if (savedStateHandle.contains("searchCriteria")) {
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          __searchCriteria = savedStateHandle.get<SearchCriteria?>("searchCriteria")
        } else {
          throw UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__searchCriteria == null) {
          throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
      }
      return LocationSearchFragmentArgs(__searchCriteria)
    }
  }
}
