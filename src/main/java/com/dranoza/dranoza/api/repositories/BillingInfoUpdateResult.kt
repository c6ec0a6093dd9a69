/*
 * Outcome of a billing update: Success carries nothing, while Failure holds optional JSON API
 * errors or a fallback reason text.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.jsonapi.JsonApiError
import com.dranoza.dranoza.api.jsonapi.codeEventAttribute
import com.dranoza.dranoza.tracking.EventAttribute

sealed class BillingInfoUpdateResult {

    data class Failure(val errors: List<JsonApiError>?, val reason: String?) : BillingInfoUpdateResult() {

        /**
         * False for both a null and an empty list.
         */
        fun hasErrors() = errors?.isNotEmpty() ?: false

        val eventCodeAttribute: EventAttribute = errors.codeEventAttribute()

    }

    object Success : BillingInfoUpdateResult()
}
