package com.dranoza.dranoza.events.search

/**
 * A search for vehicles failed; [reason] is the message to show.
 */
data class SearchFailure(val reason: String?)
