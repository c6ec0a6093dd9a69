/*
 * Event carrying a location id and whether the user chose it.
 */
package com.dranoza.dranoza.events.locations

class LocationSelected(val locationId: String, val isUserSelection: Boolean)
