/*
 * An optional attribute and message pair, both null by default, and Serializable.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import java.io.Serializable

data class ConditionState(
    val attribute: String? = null,
    val message: String? = null
) : Serializable
