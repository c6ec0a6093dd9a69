/*
 * Carries a card authorization result: success flag, token, card details, gateway and processor
 * references and a list of errors, each of which may be null.
 */
package com.dranoza.dranoza.model

data class BankAuthorizationResponse(
        val success: Boolean?,
        val token: String?,
        val bankIdentificationNumber: String?,
        val cardType: String?,
        val lastFour: String?,
        val gatewayReferenceId: String?,
        val processorReference: String?,
        val errors: List<ErrorDetail>?)
