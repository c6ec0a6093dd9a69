/*
 * One coupon condition, flagged as a book condition or not.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class CouponCondition(
    val attribute: String? = null,
    val message: String? = null,
    val isBook: Boolean = false
) : Serializable
