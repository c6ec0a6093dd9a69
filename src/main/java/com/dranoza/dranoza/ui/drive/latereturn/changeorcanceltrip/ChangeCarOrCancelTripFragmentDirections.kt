/*
 * Builds the two navigation actions that lead away from the change-or-cancel screen. Each nested
 * data class pairs a destination action id with a Bundle of its arguments, and the companion
 * functions return them typed as NavDirections for a navigation controller. The private
 * constructor leaves only the nested classes and the companion functions usable.
 */
package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

class ChangeCarOrCancelTripFragmentDirections private constructor() {
  data class ActionChangeOrCancelToCancelOrKeep(
    val reservationId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_change_or_cancel_to_cancel_or_keep

    /**
     * This getter builds a new Bundle on every read instead of caching one.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen must read the id from this exact "reservationId" key.
        result.putString("reservationId", this.reservationId)
        return result
      }
  }

  data class ActionChangeOrCancelToSearchResults(
    val searchCriteria: SearchCriteria
  ) : NavDirections {
    /**
     * The argument is stored under the key "searchCriteria", which the search-results destination
     * has to read.
     */
    override val actionId: Int = R.id.action_change_or_cancel_to_search_results

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, and the unsupported-type exception is thrown
        // only when arguments is read, not when the action is created.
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

  companion object {
    /**
     * The factories return the interface type, so callers see only actionId and arguments.
     */
    fun actionChangeOrCancelToCancelOrKeep(reservationId: String): NavDirections =
        ActionChangeOrCancelToCancelOrKeep(reservationId)

    fun actionChangeOrCancelToSearchResults(searchCriteria: SearchCriteria): NavDirections =
        ActionChangeOrCancelToSearchResults(searchCriteria)
  }
}
