/*
 * Carries the single required navigation argument, a SearchSelectionDetails, into and out of a
 * Bundle or SavedStateHandle under the key "searchselectiondetails". Writing checks the class at
 * runtime and stores it as Parcelable first, else as Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading needs the key to be present with a
 * non-null value and throws IllegalArgumentException otherwise, so toBundle with fromBundle, and
 * toSavedStateHandle with fromSavedStateHandle, round-trip the same object.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import java.io.Serializable

data class TripCostEstimateFragmentArgs(
    val searchselectiondetails: SearchSelectionDetails

    ) : NavArgs {
    fun toBundle(): Bundle {
       var result = Bundle()
       // The check is made on the declared class, not the instance, so a type that implements both
       // interfaces is always written as Parcelable.
       if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
         result.putParcelable("searchselectiondetails", this.searchselectiondetails as Parcelable)
       } else {
         if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
           result.putSerializable("searchselectiondetails", this.searchselectiondetails as Serializable)
           // Returns early from the Serializable branch; the return at the end serves only the
           // Parcelable branch.
           return result
         }
         throw UnsupportedOperationException("${SearchSelectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
       }
       return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
       var result = SavedStateHandle()
       if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
         result.set("searchselectiondetails", this.searchselectiondetails as Parcelable)
       } else {
         if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
           result.set("searchselectiondetails", this.searchselectiondetails as Serializable)
           return result
         }
         throw UnsupportedOperationException("${SearchSelectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
       }
       return result
    }

    companion object {
        @JvmStatic 
        fun fromBundle(bundle: Bundle): TripCostEstimateFragmentArgs {
           // Sets the bundle's class loader to this class's loader before reading, so the stored
           // object's class can be resolved when the bundle is unparcelled.
           bundle.classLoader =
               TripCostEstimateFragmentArgs::class.java.classLoader
          var result: SearchSelectionDetails?
         if (bundle.containsKey("searchselectiondetails")) {
            if (!Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) && 
                !Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
             throw UnsupportedOperationException("${SearchSelectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // Indexing the bundle returns the stored object in whatever form it was written. The
            // cast to the nullable type lets a stored null reach the explicit check below instead
            // of failing at the cast.
            result = bundle["searchselectiondetails"] as SearchSelectionDetails?
           if (result == null) {
             throw IllegalArgumentException("Argument \"searchselectiondetails\" is marked as non-null but was passed a null value.")
           } 
         } else {
           throw IllegalArgumentException("Required argument \"searchselectiondetails\" is missing and does not have an android:defaultValue")
         }
          return  TripCostEstimateFragmentArgs(result
           
          )
       }

        @JvmStatic 
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TripCostEstimateFragmentArgs {
          var result: SearchSelectionDetails?
         if (savedStateHandle.contains("searchselectiondetails")) {
            if (!Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java) && 
                !Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
             throw UnsupportedOperationException("${SearchSelectionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // No class loader is set here. The typed get returns the stored value, and a key that
            // is present but holds null is still rejected.
            result = savedStateHandle.get<SearchSelectionDetails>("searchselectiondetails")
           if (result == null) {
             throw IllegalArgumentException("Argument \"searchselectiondetails\" is marked as non-null but was passed a null value")
           } 
         } else {
           throw IllegalArgumentException("Required argument \"searchselectiondetails\" is missing and does not have an android:defaultValue")
         }
          return  TripCostEstimateFragmentArgs(result
           
          )
       }
    }
 }
