/*
 * Gson-mapped response about version support, which toModel copies field by field into the
 * SupportedVersion domain model.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.SupportedVersion

class ApiSupportedVersion {
    /**
     * The class has a no-arg constructor, so Gson keeps this false default when the JSON omits
     * isSupported.
     */
    @SerializedName("isSupported")
    var isSupported: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("minimumVersion")
    var minimumVersion: String? = null

    fun toModel(): SupportedVersion = SupportedVersion(
        isSupported = isSupported,
        message = message,
        minimumVersion = minimumVersion
    )
}
