/*
 * Version labels sent in the older end-checklist tracking event, chosen by getCheckInVersion.
 */
package com.dranoza.dranoza.ui.drive.end_trip

const val END_TRIP_VERSION_UK = "UK RT"
const val END_TRIP_VERSION_NA = "NA RT"
const val END_TRIP_VERSION_UK_FLEX = "UK Flex"
