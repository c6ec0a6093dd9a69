/*
 * Serializable pair of a coupon condition's attribute and message, both optional.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import java.io.Serializable

data class ConditionState(val attribute: String? = null, val message: String? = null) : Serializable
