/*
 * Holds one charging session's status snapshot; every field has a default, so an empty status
 * still builds.
 */
package com.dranoza.dranoza.model

import java.time.ZonedDateTime

data class ChargingSessionStatusData(
  val powerDelivered: Float? = null,
  val chargeLevel: Int? = null,
  val startTime: ZonedDateTime? = null,
  val sessionId: String? = null,
  val chargingSessionStatus: ChargingSessionStatus = ChargingSessionStatus.UNKNOWN,
  val locationId: String = "",
  val chargerId: String = ""
) {
  /**
   * Only ACTIVE counts as charging.
   */
  fun isCharging(): Boolean = chargingSessionStatus == ChargingSessionStatus.ACTIVE
}
