/*
 * Describes a serializable hold option by product key, duration and cost.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class HoldTimeCategory(
    val productKey : String,
    val duration : Int,
    val cost : Cost
) : Serializable

const val HOLD_TIME_CATEGORY_DEFAULT_KEY = "HOLD_15"
