/*
 * Holds a required driving credit and an optional extension, null by default.
 */
package com.dranoza.dranoza.model

data class WaitForCarData(
    val extension: Int? = null,
    val drivingCredit: Int
)
