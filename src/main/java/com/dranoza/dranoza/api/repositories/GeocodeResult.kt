/*
 * Models a geocoding lookup as Loading, Success with a named location and optional address parts,
 * or Failure with the position and a reason. The helper methods read Success fields and return
 * null for the other states.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.NamedLocation

sealed class GeocodeResult {
  data object Loading : GeocodeResult()

  data class Success(
      val position: GeoPosition,
      val namedLocation: NamedLocation,
      val countryCode: String? = null,
      val city: String? = null,
      val state: String? = null,
      val country: String? = null,
  ) : GeocodeResult()

  data class Failure(
      val position: GeoPosition,
      val reason: String,
  ) : GeocodeResult()

  private fun hasDisplayName() =
      this is Success && this.namedLocation.displayText.isNotNullOrBlank()


  /**
   * Null for Loading, for Failure, or for a blank display text.
   */
  fun displayName() = this.takeIf { hasDisplayName() }?.let { (it as Success).namedLocation.displayText }

  fun addressDetails() = this as? Success
  fun countryCode() = (this as? Success)?.countryCode
}
