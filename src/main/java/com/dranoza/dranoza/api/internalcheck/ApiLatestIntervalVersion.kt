/*
 * Gson model of the version check response; toModel turns it into LatestInternalVersionData after
 * validation.
 */
package com.dranoza.dranoza.api.internalcheck

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiLatestIntervalVersion(
    @SerializedName("latestVersion")
    val latestVersion: Int?,
    @SerializedName("downloadUrl")
    val downloadUrl: String?,
    @SerializedName("helpPageUrl")
    val helpPageUrl: String?
) {
    private fun validate() {
        Validator(this)
            .checkForNull(latestVersion, "latestVersion")
            .checkForNullOrEmptyString(downloadUrl, "downloadUrl")
    }

    fun toModel(): LatestInternalVersionData {
        // Runs first so the !! conversions below only see fields the Validator has checked;
        // helpPageUrl is left unchecked and may stay null.
        validate()

        return LatestInternalVersionData(
            version = latestVersion!!,
            downloadUrl = downloadUrl!!,
            helpPageUrl = helpPageUrl
        )
    }
}
