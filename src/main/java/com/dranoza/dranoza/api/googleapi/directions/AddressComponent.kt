/*
 * Holds one address part from a geocoding response, mapped by field name.
 */
package com.dranoza.dranoza.api.googleapi.directions

data class AddressComponent(
  val long_name: String,
  val short_name: String,
  val types: List<String>
)
