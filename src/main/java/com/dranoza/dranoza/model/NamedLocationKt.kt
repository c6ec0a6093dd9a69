/*
 * A shared placeholder location with a null geo position, an empty name and the current-location
 * search type.
 */
package com.dranoza.dranoza.model

val NULL_LOCATION = NamedLocation(NULL_GEO_POSITION, "", LocationSearchType.CURRENT_LOCATION)
