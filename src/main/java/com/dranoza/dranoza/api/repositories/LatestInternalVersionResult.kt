/*
 * Holds LatestInternalVersionData on success or a message string on failure. The interface is not
 * sealed, so a when over it needs an else branch.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.internalcheck.LatestInternalVersionData

interface LatestInternalVersionResult
{
    data class Success(val data: LatestInternalVersionData) : LatestInternalVersionResult

    data class Failure(val message: String) : LatestInternalVersionResult
}
