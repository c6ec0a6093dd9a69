/*
 * Relays each VehicleSelectedData it receives directly to the fragment's vehicleSelectedRedirect
 * method.
 */
package com.dranoza.dranoza.ui.book

internal class VehicleSelectedRedirectObserver(
  private val fragment: SearchResultsFragment
) : Function1<VehicleSelectedData, Unit> {
  public override fun invoke(data: VehicleSelectedData) {
    fragment.vehicleSelectedRedirect(data)
  }
}
