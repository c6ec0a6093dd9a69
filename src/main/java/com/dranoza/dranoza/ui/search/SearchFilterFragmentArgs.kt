/*
 * Carries the one required searchCriteria argument for the search filter screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "searchCriteria". The write paths
 * (toBundle, toSavedStateHandle) and the read paths (fromBundle, fromSavedStateHandle) must use
 * the same key and the same Parcelable-or-Serializable choice, so a value written by one can be
 * read back by its counterpart. Each path checks at runtime whether SearchCriteria's class
 * implements Parcelable, then Serializable, and throws UnsupportedOperationException if it
 * implements neither. Reading throws IllegalArgumentException when the key is absent or holds
 * null.
 */
package com.dranoza.dranoza.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchFilterFragmentArgs(
    val searchCriteria: SearchCriteria
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable rather than putSerializable.
        if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
            result.putParcelable("searchCriteria", this.searchCriteria as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
            result.putSerializable("searchCriteria", this.searchCriteria as Serializable)
        } else {
            throw UnsupportedOperationException(SearchCriteria::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFilterFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own SearchCriteria
            // class when it reads the stored value.
            bundle.setClassLoader(SearchFilterFragmentArgs::class.java.classLoader)
            val __searchCriteria : SearchCriteria?
            if (bundle.containsKey("searchCriteria")) {
                if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
                      Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                    // Bundle.get returns Any?, so this cast throws ClassCastException if the key
                    // holds a value of some other type.
                    __searchCriteria = bundle.get("searchCriteria") as SearchCriteria?
                    if (__searchCriteria == null) {
                        throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchCriteria::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
              } else {
                // A missing key and a key mapped to null fail with different messages, so the two
                // cases can be told apart from the exception text.
                throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
              }

            return SearchFilterFragmentArgs(__searchCriteria)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchFilterFragmentArgs {
            val __searchCriteria : SearchCriteria?
            if (savedStateHandle.contains("searchCriteria")) {
                if (Parcelable::class.java.isAssignableFrom(SearchCriteria::class.java) ||
                      Serializable::class.java.isAssignableFrom(SearchCriteria::class.java)) {
                    __searchCriteria = savedStateHandle.get("searchCriteria")
                    if (__searchCriteria == null) {
                        throw IllegalArgumentException("Argument \"searchCriteria\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SearchCriteria::class.java.name +
                          " must implement Parcelable or Serializable or must be an Enum.")
                }
              } else {
                throw IllegalArgumentException("Required argument \"searchCriteria\" is missing and does not have an android:defaultValue")
              }

            return SearchFilterFragmentArgs(__searchCriteria)
        }
    }
}
