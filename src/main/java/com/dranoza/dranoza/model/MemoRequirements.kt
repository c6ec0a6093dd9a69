/*
 * A persisted, serializable record of whether a memo is required, with its title and description.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

@Persisted
data class MemoRequirements(
    val required: Boolean,
    val title: String,
    val description: String
): Serializable
