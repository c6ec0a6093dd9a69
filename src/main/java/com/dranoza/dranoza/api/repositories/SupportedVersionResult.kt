/*
 * Outcome of a supported-version lookup: the SupportedVersion on success, otherwise a failure
 * reason string.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.SupportedVersion

sealed class SupportedVersionResult {
    data class Success(
        val supportedVersion: SupportedVersion
    ) : SupportedVersionResult()
    data class Failure(val reason: String) : SupportedVersionResult()
}
