/*
 * Gson-mapped answer of getJwtForZendesk: one jwt string, empty by default.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiZendeskJwtResponse(

    @SerializedName("jwt")
    val jwt: String = ""
)
