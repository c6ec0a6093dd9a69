/*
 * Forwards each BannerData value to showSearchBanner on the fragment, passing null through as
 * well.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.android.uicomponents.BannerData

internal class ShowSearchBannerObserver(
  private val fragment: SearchResultsFragment
) : Function1<BannerData?, Unit> {
  public override fun invoke(data: BannerData?) {
    fragment.showSearchBanner(data)
  }
}
