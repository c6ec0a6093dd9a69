/*
 * Request body that sends payment Details under the "details" key, starting with a new Details
 * instance.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.api.repositories.adyen.Details

data class ApiPaymentDetailsRequestBody(
        @SerializedName("details") var details: Details? = Details()
)
