/*
 * An optional addendum title and message, both null by default, that can be serialized.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class Notice(
    val addendumTitle: String? = null,
    val addendumMessage: String? = null
) : Serializable
