/*
 * Forwards each CenteredLocationWithZoom value, unchanged, to the fragment's
 * showCenteredDriverCountryLocation method.
 */
package com.dranoza.dranoza.ui.book

internal class ShowCenteredDriverCountryLocationObserver(
  private val fragment: SearchResultsFragment
) : Function1<CenteredLocationWithZoom, Unit> {
  public override fun invoke(zoom: CenteredLocationWithZoom) {
    fragment.showCenteredDriverCountryLocation(zoom)
  }
}
