/*
 * Holds an optional attribute and message, both null by default.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ChallengeCondition(
    val attribute: String? = null,
    val message: String? = null
): Serializable
