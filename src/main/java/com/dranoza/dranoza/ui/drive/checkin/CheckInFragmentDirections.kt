/*
 * Builds the navigation actions that leave the check-in screen, for help and for reporting a dirty
 * car. Each action pairs a fixed action id with a Bundle holding its single argument. The Bundle
 * is rebuilt on every read of arguments, using the same Parcelable-or-Serializable runtime check
 * as the argument class.
 */
package com.dranoza.dranoza.ui.drive.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CheckInFragmentDirections private constructor() {
  data class ActionCheckInToHelp(
    val helpRequest: HelpNavigationRequest
  ) : NavDirections {
    /**
     * The id must match an action defined on the check-in destination in the navigation graph, or
     * navigating with it fails.
     */
    override val actionId: Int = R.id.action_check_in_to_help

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Bundle key must equal the argument name the help destination reads back.
        if (Parcelable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
          result.putParcelable("helpRequest", this.helpRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HelpNavigationRequest::class.java)) {
          result.putSerializable("helpRequest", this.helpRequest as Serializable)
        } else {
          throw UnsupportedOperationException(HelpNavigationRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionCheckInToReportDirty(
    val request: ReportDirtyCarNavigationData
  ) : NavDirections {
    override val actionId: Int = R.id.action_check_in_to_report_dirty

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          // The key "request" must match the argument name declared on the dirty-car report
          // destination.
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReportDirtyCarNavigationData::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(ReportDirtyCarNavigationData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers pass the result straight to a
     * NavController.
     */
    fun actionCheckInToHelp(helpRequest: HelpNavigationRequest): NavDirections =
        ActionCheckInToHelp(helpRequest)

    fun actionCheckInToReportDirty(request: ReportDirtyCarNavigationData): NavDirections =
        ActionCheckInToReportDirty(request)
  }
}
