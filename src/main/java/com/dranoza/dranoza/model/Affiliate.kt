/*
 * A serializable name-and-number pair that is compared by both strings.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class Affiliate(
    val name: String,
    val number: String
): Serializable
