/*
 * Maps a driver entry holding an id and a relType to the domain AccountDriver through the
 * BaseApiObject contract.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.AccountDriver

data class ApiDrivers(
        @SerializedName("id")
        val id: String?,
        @SerializedName("relType")
        val relType: String?
) : BaseApiObject<AccountDriver?> {

    override fun toModel(): AccountDriver? {
        // Both id and relType must be non-null; if either is missing the result is null instead of
        // a partial AccountDriver.
        return if(id != null && relType != null) {
            AccountDriver(id, relType)
        } else null
    }
}
