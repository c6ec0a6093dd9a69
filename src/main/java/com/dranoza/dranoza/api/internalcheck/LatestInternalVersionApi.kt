/*
 * Retrofit endpoint that fetches internal.json from the base URL, wrapped in a CallResult.
 */
package com.dranoza.dranoza.api.internalcheck

import com.dranoza.dranoza.api.rest.CallResult
import retrofit2.http.GET

interface LatestInternalVersionApi {
    @GET("internal.json")
    suspend fun getLatestInternalVersion(): CallResult<ApiLatestIntervalVersion>
}
