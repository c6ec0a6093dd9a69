/*
 * This is a Retrofit API whose suspend call sends a GET to range/{hash}, with the given string in
 * the path. It returns the response body as a CallResult<String>.
 */
package com.dranoza.dranoza.api.hibp

import com.dranoza.dranoza.api.rest.CallResult
import retrofit2.http.GET
import retrofit2.http.Path

interface HibpRestService {

  @GET("range/{hash}")
  suspend fun getPasswordHashes(
    @Path(value = "hash") hash: String
  ): CallResult<String>
}
