/*
 * Maps raw status strings to charging-session states; the lookup map is keyed by each entry's
 * string.
 */
package com.dranoza.dranoza.model

enum class ChargingSessionStatus(val status: String) {
  ACTIVE("ACTIVE"),
  NOT_ACTIVE("NOT_ACTIVE"),
  COMPLETED("COMPLETED"),
  UNKNOWN("UNKNOWN");

  companion object {
    val lookup: Map<String, ChargingSessionStatus> = buildMap {
      ChargingSessionStatus.entries.forEach { chargingStatus -> put(chargingStatus.status, chargingStatus) }
    }

    /**
     * Null or unmatched strings, such as lower-case "active", give UNKNOWN.
     */
    fun fromString(status: String?): ChargingSessionStatus =
      lookup[status] ?: UNKNOWN
  }
}
