/*
 * Passes each VehicleRedirectionData, unchanged, to the fragment's vehicleDetailsRedirect method.
 */
package com.dranoza.dranoza.ui.book

internal class VehicleDetailsRedirectObserver(
  private val fragment: SearchResultsFragment
) : Function1<VehicleRedirectionData, Unit> {
  public override fun invoke(data: VehicleRedirectionData) {
    fragment.vehicleDetailsRedirect(data)
  }
}
