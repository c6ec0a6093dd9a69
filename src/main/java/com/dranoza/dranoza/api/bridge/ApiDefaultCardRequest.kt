/*
 * Carries the Gson-serialized body for choosing a default card, built from the UI-layer
 * DefaultCardRequest through the companion factory.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.ui.account.wallet.DefaultCardRequest

class ApiDefaultCardRequest(
    @SerializedName("creditCardId")
    val creditCardId: Long,
    @SerializedName("accountNumber")
    val accountNumber: String
) {
    companion object {
        /**
         * Copies both fields unchanged, because inside with(request) each right-hand name resolves
         * to the request's own property.
         */
        fun fromRequest(request: DefaultCardRequest): ApiDefaultCardRequest {
            return with(request) {
                ApiDefaultCardRequest(
                    creditCardId = creditCardId,
                    accountNumber = accountNumber
                )
            }
        }
    }
}
