/*
 * Builds the navigation directions for each action that leaves the search results screen, pairing
 * a destination action id with a Bundle of arguments. Actions that take parameters are data
 * classes whose arguments getter builds a fresh Bundle on every read, storing each value under a
 * fixed key that the receiving destination must read back under the same name. Actions without
 * parameters are plain ActionOnlyNavDirections. Callers go through the companion object's factory
 * functions, which only forward to the constructors and keep the same defaults. The outer class
 * has a private constructor and acts only as a namespace.
 */
package com.dranoza.dranoza.ui.book

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.ui.book.review.reviewandreserve.SearchSelectionDetails
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.search.SearchCriteria
import java.io.Serializable

class SearchResultsFragmentDirections private constructor() {
  data class ActionSearchToChallengeCompleted(
    val challengeDetail: ChallengeDetail,
    val isFromRewardsHome: Boolean = false
  ) : NavDirections {
    /**
     * The action id is the same for every instance of this class, so equal argument values give
     * equal directions under data class equality.
     */
    override val actionId: Int = R.id.action_search_to_challenge_completed

    /**
     * The casts below are only reached after a runtime check of the declared class, so the warning
     * they raise is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not on the instance, so every instance takes the
        // same branch. Parcelable is tested first, so a type implementing both interfaces is
        // stored as Parcelable. If it implements neither, the exception is thrown when arguments
        // is read, not when the directions object is built.
        if (Parcelable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
          result.putParcelable("challengeDetail", this.challengeDetail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChallengeDetail::class.java)) {
          result.putSerializable("challengeDetail", this.challengeDetail as Serializable)
        } else {
          throw UnsupportedOperationException(ChallengeDetail::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag defaults to false, so a factory call with only a challenge detail writes false
        // here.
        result.putBoolean("isFromRewardsHome", this.isFromRewardsHome)
        return result
      }
  }

  data class ActionSearchToFlexReview(
    val trackingSource: String,
    val selectionDetails: SearchSelectionDetails
  ) : NavDirections {
    /**
     * Flex review and vehicle details carry identical keys and argument types, so only this action
     * id tells the two apart.
     */
    override val actionId: Int = R.id.action_search_to_flex_review

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The tracking source is written before the selection details, so it is not yet in the
        // Bundle when the type check throws.
        result.putString("trackingSource", this.trackingSource)
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putParcelable("selectionDetails", this.selectionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putSerializable("selectionDetails", this.selectionDetails as Serializable)
        } else {
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionSearchToVehicleDetails(
    val trackingSource: String,
    val selectionDetails: SearchSelectionDetails
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_vehicle_details

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("trackingSource", this.trackingSource)
        if (Parcelable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putParcelable("selectionDetails", this.selectionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchSelectionDetails::class.java)) {
          result.putSerializable("selectionDetails", this.selectionDetails as Serializable)
        } else {
          throw UnsupportedOperationException(SearchSelectionDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionSearchToFirstDrive(
    val `data`: FirstDriveNavigationData,
    val fromDeepLink: Boolean = true
  ) : NavDirections {
    /**
     * Unlike the challenge flag, fromDeepLink defaults to true, so callers leaving a search result
     * must pass false explicitly when the navigation is not from a deep link.
     */
    override val actionId: Int = R.id.action_search_to_first_drive

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          // The value is stored under the key "data", matching the backticked property name.
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FirstDriveNavigationData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(FirstDriveNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromDeepLink", this.fromDeepLink)
        return result
      }
  }

  data class ActionSearchToSearchFilter(
    val searchCriteria: SearchCriteria
  ) : NavDirections {
    override val actionId: Int = R.id.action_search_to_search_filter

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The search criteria are the only argument, so a type that is neither Parcelable nor
        // Serializable makes this Bundle impossible to build.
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
     * These two actions carry only an action id, so their destinations receive no arguments from
     * this screen.
     */
    fun actionSearchToCrystalClear(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_to_crystal_clear)

    fun actionSearchToUpdateLicense(): NavDirections =
        ActionOnlyNavDirections(R.id.action_search_to_update_license)

    /**
     * Defaults here match the data class constructor, so calling either one gives equal
     * directions.
     */
    fun actionSearchToChallengeCompleted(
      challengeDetail: ChallengeDetail,
      isFromRewardsHome: Boolean = false
    ): NavDirections =
        ActionSearchToChallengeCompleted(challengeDetail,
            isFromRewardsHome)

    fun actionSearchToFlexReview(trackingSource: String, selectionDetails: SearchSelectionDetails):
        NavDirections = ActionSearchToFlexReview(trackingSource, selectionDetails)

    fun actionSearchToVehicleDetails(trackingSource: String,
        selectionDetails: SearchSelectionDetails): NavDirections =
        ActionSearchToVehicleDetails(trackingSource, selectionDetails)

    fun actionSearchToFirstDrive(`data`: FirstDriveNavigationData, fromDeepLink: Boolean = true):
        NavDirections = ActionSearchToFirstDrive(`data`, fromDeepLink)

    fun actionSearchToSearchFilter(searchCriteria: SearchCriteria): NavDirections =
        ActionSearchToSearchFilter(searchCriteria)
  }
}
