/*
 * Holds one address part's long and short names and its type tags.
 */
package com.dranoza.dranoza.api.googleapi

data class AddressComponent(val long_name: String, val short_name: String, val types: List<String>)
