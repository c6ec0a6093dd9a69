/*
 * Bundles a start and end time with search criteria and the time and resource helpers into one
 * value.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.ui.search.SearchCriteria

import java.time.LocalDateTime

data class Data(
    val start: LocalDateTime,
    val end: LocalDateTime,
    val searchCriteria: SearchCriteria,
    val timeHelper: TimeHelper,
    val resourceHelper: ResourceHelper
)
