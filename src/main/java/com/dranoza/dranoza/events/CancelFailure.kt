package com.dranoza.dranoza.events

/**
 * The reservation of a [CancelRequest] could not be cancelled; [reason] is shown to the member.
 */
data class CancelFailure(val reason: String)
