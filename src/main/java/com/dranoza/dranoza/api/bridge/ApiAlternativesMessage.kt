/*
 * Checks a message header and body, then wraps them in an AlternativesMessage. toModel calls
 * verify first, so the model is built only after both checks have run.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AlternativesMessage
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

class ApiAlternativesMessage(
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String
) {
    @Throws(InvalidInstantiationException::class)
    fun toModel(): AlternativesMessage {
        verify()
        return AlternativesMessage(header, body)
    }

    @Throws(InvalidInstantiationException::class)
    private fun verify() {
        // The checks are chained on one Validator, with header checked before body.
        Validator(this)
            .checkForNullOrEmptyString(header, "alternative choices message header")
            .checkForNullOrEmptyString(body, "alternative choices message body")
    }
}
