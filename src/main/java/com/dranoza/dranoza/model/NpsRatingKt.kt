/*
 * String keys naming the NPS v2 trip rating and its rating-options variable.
 */
package com.dranoza.dranoza.model

const val NPS_V2_RATE_YOUR_TRIP = "nps_v2_rate_your_trip"

const val VARIABLE_KEY_NPS_V2_RATING_OPTIONS = "nps_v2_pririmex_options"
