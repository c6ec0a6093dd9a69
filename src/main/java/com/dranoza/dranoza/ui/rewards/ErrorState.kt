/*
 * Holds a title and message describing an error, both defaulting to empty.
 */
package com.dranoza.dranoza.ui.rewards

data class ErrorState(
    val title: String = "",
    val message: String = "",
)
