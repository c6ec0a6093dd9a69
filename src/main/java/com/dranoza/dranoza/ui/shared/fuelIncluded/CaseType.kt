/*
 * Screens that can show the fuel banner; both use the same stored close-time key.
 */
package com.dranoza.dranoza.ui.shared.fuelIncluded

enum class CaseType(val typeName: String, val key: String) {
  DETAILS("Details Page", "BOOKING_CASE_LAST_CLOSED_TIME"),
  REVIEW("Review Page", "BOOKING_CASE_LAST_CLOSED_TIME")
}
