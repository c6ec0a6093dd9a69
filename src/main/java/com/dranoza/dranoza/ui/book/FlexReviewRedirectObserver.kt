/*
 * Passes each VehicleRedirectionData it is invoked with, unchanged, to the fragment's
 * flexReviewRedirect method.
 */
package com.dranoza.dranoza.ui.book

internal class FlexReviewRedirectObserver(
  private val fragment: SearchResultsFragment
) : Function1<VehicleRedirectionData, Unit> {
  public override fun invoke(data: VehicleRedirectionData) {
    fragment.flexReviewRedirect(data)
  }
}
