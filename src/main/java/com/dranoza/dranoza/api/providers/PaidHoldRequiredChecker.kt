/*
 * Tells whether a JsonApiError's code equals reserve.purchased_hold_required; a null code yields
 * false.
 */
package com.dranoza.dranoza.api.providers

import com.dranoza.dranoza.api.jsonapi.JsonApiError

const val TWICE_BOOKED_ERROR_CODE = "reserve.purchased_hold_required"

fun isPaidHoldRequiredError(error: JsonApiError): Boolean {
    return TWICE_BOOKED_ERROR_CODE == error.code
}
