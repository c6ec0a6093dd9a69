/*
 * Bundles optional start and end date-times with their time zone and service type.
 */
package com.dranoza.dranoza.model

import java.time.LocalDateTime
import java.time.ZoneId

data class TimeDetails(val startDateTime: LocalDateTime?, val endDateTime: LocalDateTime?, val zoneId: ZoneId,
                       val serviceType: ServiceType)
