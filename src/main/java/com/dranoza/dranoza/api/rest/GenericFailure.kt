package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.R

/**
 * The text shown when a call fails for a reason the member can do nothing about.
 */
object GenericFailure {
    @JvmStatic
    fun getGenericFailureMessageId(): Int = R.string.generic_failure_message
}
