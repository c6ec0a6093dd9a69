/*
 * Carries two optional navigation arguments, a search result and search criteria, and converts
 * them to and from a Bundle or a SavedStateHandle. Each value is kept under a fixed string key,
 * and the writers choose Parcelable or Serializable storage by checking at runtime which interface
 * the value's class implements. The readers use the same keys, so toBundle pairs with fromBundle
 * and toSavedStateHandle pairs with fromSavedStateHandle. A key that is absent reads back as null.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.api.repositories.SearchResult
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

/**
 * Both fields default to null, so the args can be built with either one, both or neither.
 */
data class SearchResultsFragmentArgs(

  val searchResults: SearchResult? = null,

  val searchCriteria: SearchCriteria? = null
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as
    // Parcelable. If it implements neither, no key is written, and fromBundle later returns null
    // for this field.
    if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java)) {
        // A null searchResults still writes the key with a null value. containsKey is then true on
        // reading, and the value comes back as null.
        result.putParcelable("searchResults", this.searchResults as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
        result.putSerializable("searchResults", this.searchResults as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
        result.putParcelable("searchCriteria", this.searchCriteria as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
        result.putSerializable("searchCriteria", this.searchCriteria as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and the same Parcelable-then-Serializable order as toBundle, so the
    // handle holds the same entries a bundle would.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java)) {
        result.set("searchResults", this.searchResults as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
        result.set("searchResults", this.searchResults as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
        result.set("searchCriteria", this.searchCriteria as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
        result.set("searchCriteria", this.searchCriteria as Serializable?)
    }
    return result
  }

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchResultsFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild Parcelable values of
      // this app's classes.
      bundle.setClassLoader(SearchResultsFragmentArgs::class.java.classLoader)
      var __searchResults : SearchResult? = null
      // A missing key leaves the field null instead of failing.
      if (bundle.containsKey("searchResults")) {
        if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java) ||
                          Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
          // The cast throws ClassCastException if the key holds a value of another type.
          __searchResults = bundle.get("searchResults") as SearchResult?
        }
        else {
          // Thrown only when the key is present but the type implements neither interface.
          // toBundle writes no key for such a type, so only bundles built elsewhere reach this
          // branch.
          throw
              UnsupportedOperationException(SearchResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __searchCriteria : SearchCriteria? = null
      if (bundle.containsKey("searchCriteria")) {
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
                          Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          __searchCriteria = bundle.get("searchCriteria") as SearchCriteria?
        }
        else {
          throw
              UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return SearchResultsFragmentArgs(
		      __searchResults, 
		      __searchCriteria)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchResultsFragmentArgs {
      var __searchResults : SearchResult? = null
      if (savedStateHandle.contains("searchResults")) {
        if (Parcelable::class.java.isAssignableFrom(SearchResult::class.java) ||
                          Serializable::class.java.isAssignableFrom(SearchResult::class.java)) {
          // The typed getter returns the stored value cast to the inferred SearchResult type. A
          // key stored with null yields null.
          __searchResults = savedStateHandle["searchResults"]
        }
        else {
          throw
              UnsupportedOperationException(SearchResult::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      var __searchCriteria : SearchCriteria? = null
      if (savedStateHandle.contains("searchCriteria")) {
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
                          Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
          __searchCriteria = savedStateHandle["searchCriteria"]
        }
        else {
          throw
              UnsupportedOperationException(SearchCriteria::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      // Fields whose keys are absent stay null, the same result as fromBundle.
      return SearchResultsFragmentArgs(
		      __searchResults, 
		      __searchCriteria)
    }
  }
}
