/*
 * Describes the two navigation moves out of the change-car search results screen: one to vehicle
 * details and one to the search filter. Each nested data class pairs a fixed action id from R.id
 * with the arguments its destination needs. The companion functions build these actions and return
 * them as plain NavDirections, and because the outer class has a private constructor, callers
 * reach the actions only through the companion. Arguments are packed into a new Bundle each time
 * `arguments` is read, so no Bundle is shared between reads.
 */
package com.dranoza.dranoza.ui.book

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

class ChangeCarSearchResultsFragmentDirections private constructor() {
  
  public data class ActionChangeCarSearchToVehicleDetails(
    public val trackingSource: String,
    public val selectionDetails: SearchSelectionDetails
  ) : NavDirections {
    public override val actionId: Int = R.id.action_change_car_search_to_vehicle_details
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("trackingSource", this.trackingSource)
        // The test is on the declared class, not on the runtime object, so the same branch is
        // taken on every read, and Parcelable wins when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putParcelable("selectionDetails", this.selectionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putSerializable("selectionDetails", this.selectionDetails as Serializable)
        } else {
          // This is thrown when `arguments` is read, not when the action is built, so an unusable
          // argument type surfaces only when the Bundle is requested.
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
  
  public data class ActionChangeCarSearchToSearchFilter(
    public val searchCriteria: SearchCriteria
  ) : NavDirections {
    public override val actionId: Int = R.id.action_change_car_search_to_search_filter
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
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
  }
  
  public companion object {
    public fun actionChangeCarSearchToVehicleDetails(trackingSource: String,
        selectionDetails: SearchSelectionDetails): NavDirections =
        ActionChangeCarSearchToVehicleDetails(trackingSource, selectionDetails)
    
    public fun actionChangeCarSearchToSearchFilter(searchCriteria: SearchCriteria): NavDirections =
        ActionChangeCarSearchToSearchFilter(searchCriteria)
  }
}
