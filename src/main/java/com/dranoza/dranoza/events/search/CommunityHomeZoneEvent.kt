/*
 * Reports the result of a community home zone lookup: success carries the position and its home
 * zone, and failure carries nothing.
 */
package com.dranoza.dranoza.events.search

import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.HomeZone

sealed class CommunityHomeZoneEvent {
    data class CommunityHomeZoneSuccess(val position: GeoPosition, val homeZone: HomeZone) : CommunityHomeZoneEvent()
    class CommunityHomeZoneFailure : CommunityHomeZoneEvent()
}
