/*
 * Holds only a URL string for the parking rules' details.
 */
package com.dranoza.dranoza.model

data class ParkingRules(val detailUrl: String)
