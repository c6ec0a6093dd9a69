/*
 * Looks up the short name of the first address component carrying a type; null if none.
 */
package com.dranoza.dranoza.api.googleapi.directions

fun List<AddressComponent>.firstElementOfType(type: String): String? {
  return firstOrNull { it.types.contains(type) }?.short_name
}

private const val STREET_NUMBER = "street_number"
private const val ROUTE = "route"
private const val STREET_ADDRESS = "street_address"
const val STATUS_OK = "OK"
