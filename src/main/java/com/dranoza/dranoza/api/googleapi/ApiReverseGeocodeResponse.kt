/*
 * Finds the first address component carrying a given type tag and returns its short name, else
 * null.
 */
package com.dranoza.dranoza.api.googleapi

const val STATUS_OK = "OK"
private const val STREET_NUMBER = "street_number"
private const val ROUTE = "route"
private const val STREET_ADDRESS = "street_address"

fun List<AddressComponent>.firstElementOfType(type: String) : String? =
    firstOrNull { type in it.types }?.short_name
