package com.dranoza.dranoza.api.core.bankauthorization

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.ErrorDetail

/**
 * The "errors" object of a bank authorization answer: one entry per card field the gateway refused.
 */
data class Errors(
    @SerializedName("credit_card_errors") val creditCardErrors: List<CreditCardError>?
)

/**
 * One refused field: key names the field (for example "number"), detail says why.
 */
data class CreditCardError(
    @SerializedName("status") val status: Int?,
    @SerializedName("key") val key: String?,
    @SerializedName("detail") val detail: String?
) {
    fun toErrorDetail(): ErrorDetail = ErrorDetail(status ?: 0, key, detail)
}
