package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.HomeZone

/**
 * Possible results of fetching a HomeZone model.
 */
sealed class CommunityHomeZoneResult {
  data class Success(val homeZone: HomeZone) : CommunityHomeZoneResult()
  /**
   * Failure holds only a reason string, with no HomeZone.
   */
  data class Failure(val reason: String) : CommunityHomeZoneResult()
}
