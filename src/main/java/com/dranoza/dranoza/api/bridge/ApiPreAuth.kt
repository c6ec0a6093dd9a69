/*
 * Copies a PreAuth model into a form Gson can serialize, taking each field's value once at
 * construction.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.PreAuth

class ApiPreAuth(preAuth: PreAuth) {
    @SerializedName("pspReference")
    var pspReference: String? = preAuth.pspReference

    @SerializedName("adjustAuthorisationData")
    var adjustAuthorisationData: String? = preAuth.adjustAuthorisationData

    /**
     * Wrapped in ApiAmount only when the model has an amount; otherwise left null.
     */
    @SerializedName("amount")
    var apiAmount: ApiAmount? = preAuth.amount?.let { ApiAmount(it) }
}
