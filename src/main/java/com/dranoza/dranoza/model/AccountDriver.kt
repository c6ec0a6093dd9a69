/*
 * A serializable pair of strings, an id and its relType.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class AccountDriver(
    val id: String,
    val relType: String
) : Serializable
