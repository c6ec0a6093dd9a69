/*
 * Holds an optional currency and amount for a driving credit or refund, both possibly null.
 */
package com.dranoza.dranoza.model

data class DrivingCreditOrRefundData(
    val currency: String? = null,
    val value: Float? = null
)
