/*
 * Declares string constants: two threshold keys and one feature-flag name.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness

const val YELLOW_THRESHOLD_KEY: String = "yellow_threshold"
const val GREEN_THRESHOLD_KEY: String = "green_threshold"

const val MEMBER_TIMELINESS_OPTIMIZELY_FLAG: String ="member_timeliness"
