/*
 * Forwards every FirstDriveNavigationData value, unchanged, to navigateToFirstDriveEducation on
 * the fragment passed in at construction.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData

internal class NavigateToFirstDriveEducationObserver(
  private val fragment: SearchResultsFragment
) : Function1<FirstDriveNavigationData, Unit> {
  public override fun invoke(data: FirstDriveNavigationData) {
    fragment.navigateToFirstDriveEducation(data)
  }
}
