/*
 * Groups the current trip and driver with their CantFindCarData; unlike that class, all three
 * fields are required.
 */
package com.dranoza.dranoza.model

data class CantFindCarWithDriverAndCurrentTripData (
   val currentTrip: Trip,
   val driver: Driver,
   val cantFindCarData: CantFindCarData
)
