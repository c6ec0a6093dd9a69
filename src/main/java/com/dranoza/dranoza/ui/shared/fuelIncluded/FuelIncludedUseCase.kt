/*
 * Decides whether the fuel-included banner should show on a given screen, records when it is
 * closed, and sends tracking events for showing, closing and opening the details sheet. The last
 * close time is kept through persistenceHelper under the CaseType's key, and the show check
 * compares it against BANNER_TIMEOUT via timeHelper. Because both CaseType values share one key,
 * closing the banner on either screen restarts the wait for both.
 */
package com.dranoza.dranoza.ui.shared.fuelIncluded

import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class FuelIncludedUseCase @Inject constructor(
  private val timeHelper: TimeHelper,
  private val persistenceHelper: PersistenceHelper,
  private val tracker: Tracker
) {
  /**
   * Reads the stored close time and asks timeHelper whether the current time has reached the
   * timeout counted from it; a shown event is tracked only when the answer is true.
   */
  fun isFuelBannerAvailable(caseType: CaseType): Boolean {
    val fuelBannerLastClosedTime = persistenceHelper.readLongEntry(caseType.key)
    val schedule =
      timeHelper.currentTimeHasReached(fuelBannerLastClosedTime, BANNER_TIMEOUT)
    // A stored time of 0L is tracked as a first-time show, and any other value as a show after the
    // timeout ran out.
    if (schedule) trackFuelBannerShown(caseType, fuelBannerLastClosedTime == 0L)
    return schedule
  }

  /**
   * Stores the current time in milliseconds, which the next isFuelBannerAvailable call measures
   * the timeout from.
   */
  fun saveFuelBannerClosedTime(caseType: CaseType) {
    persistenceHelper.saveLongEntry(
      caseType.key,
      timeHelper.getCurrentTimeMilliseconds()
    )
    trackFuelBannerDismissed(caseType)
  }

  fun trackFuelIncludedDetailsShown(caseType: CaseType) {
    tracker.track(Tracker.TrackableAction.FUEL_INCLUDED_SHEET_SHOWN, mapOf("Screen" to caseType.typeName))
  }

  private fun trackFuelBannerShown(caseType: CaseType, firstTimeShow: Boolean) {
    tracker.track(
      Tracker.TrackableAction.FUEL_BANNER_SHOWN,
      mapOf(
        "Screen" to caseType.typeName,
        "First Time Shown" to firstTimeShow,
        "Timed out" to !firstTimeShow
      )
    )
  }

  private fun trackFuelBannerDismissed(caseType: CaseType) {
    tracker.track(Tracker.TrackableAction.FUEL_BANNER_DISMISSED, mapOf("Screen" to caseType.typeName))
  }
}

/**
 * Passed to currentTimeHasReached as the wait after a close; its unit is whatever TimeHelper
 * expects.
 */
private const val BANNER_TIMEOUT = 60
