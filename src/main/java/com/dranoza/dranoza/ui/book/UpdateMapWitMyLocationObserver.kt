/*
 * Hands each GeoPosition it is invoked with directly to updateMapWitMyLocation on the held
 * fragment.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.GeoPosition

internal class UpdateMapWitMyLocationObserver(
  private val fragment: SearchResultsFragment
) : Function1<GeoPosition, Unit> {
  public override fun invoke(position: GeoPosition) {
    fragment.updateMapWitMyLocation(position)
  }
}
