/*
 * Gson-mapped account status that converts to a plain status string.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiAccountStatus(
    @SerializedName("status")
    val status: String?
): BaseApiObject<String>{
    override fun toModel(): String {
        // A null status maps to an empty string, never null.
        return status ?: ""
    }
}
