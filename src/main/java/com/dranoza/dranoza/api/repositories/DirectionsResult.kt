/*
 * Models a directions request outcome as either the API response or a text failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.api.googleapi.DirectionApiResponse

sealed class DirectionsResult {
    data class Success(val directions: DirectionApiResponse) : DirectionsResult()

    data class Failure(val reason: String) : DirectionsResult()
}
