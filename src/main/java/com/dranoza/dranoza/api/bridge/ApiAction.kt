/*
 * Gson-mapped action payload whose nullable, mutable fields mirror the JSON keys named in their
 * SerializedName annotations.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiAction(
    @SerializedName("paymentData")
    var paymentData: String? = null,
    @SerializedName("paymentMethodType")
    var paymentMethodType: String? = null,
    @SerializedName("authorisationToken")
    var authorisationToken: String? = null,
    @SerializedName("subtype")
    var subtype: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("data")
    var data: ApiData? = ApiData(),
    @SerializedName("method")
    var method: String? = null
)
