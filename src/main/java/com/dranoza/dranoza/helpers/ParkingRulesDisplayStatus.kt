/*
 * States of a parking rules fetch: loading, failed, or loaded with its rules URL.
 */
package com.dranoza.dranoza.helpers

sealed class ParkingRulesDisplayStatus {
    object ParkingRulesLoading : ParkingRulesDisplayStatus()
    class ParkingRulesLoaded(val rulesUrl: String) : ParkingRulesDisplayStatus()
    object ParkingRulesError : ParkingRulesDisplayStatus()
}
