package com.dranoza.dranoza.api.hibp

import com.dranoza.dranoza.api.hibp.HibpResult.COULD_NOT_VERIFY
import com.dranoza.dranoza.api.hibp.HibpResult.NOT_SAFE
import com.dranoza.dranoza.api.hibp.HibpResult.SAFE
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import javax.inject.Inject

/**
 * HIBP Pwned Passwords checks against hashes of passwords.  In order to do this without
 * exposing user passwords, the search is done against a SHA-1 hex string hash.  However, in
 * order to reduce the upload bandwidth, the API allows for searching a partial hash and it
 * returns all of the possible hash "hits" associated with the partial hash query.
 *
 * In this case we are querying using the first five characters of the SHA-1 hex hash string -
 * everything after the first five characters is compared locally against the returned hits.
 */

private const val HIBP_QUERY_HEX_LENGTH = 5

class HibpRepository @Inject constructor(val restAdapterHelper: RestAdapterHelper) {

  /**
   * Maps the outcome of the hit comparison to a result: true means the hash was not found
   * among the HIBP search hits, so the password is considered safe.
   */
  private fun Boolean.mapToHibpResult(): HibpResult = if (this) SAFE else NOT_SAFE

  suspend fun isPasswordHashSafe(passwordHash: String) : HibpResult {
    // For a hash starting "ABCDE1234", only "ABCDE" is sent. The rest of the hash is compared on
    // the device.
    val hexQuery = passwordHash.take(HIBP_QUERY_HEX_LENGTH)
    val hibpResponse = restAdapterHelper.hibpRestService.getPasswordHashes(hexQuery)

    // A failed call or a null body yields COULD_NOT_VERIFY, never SAFE.
    return if (hibpResponse !is CallResult.Success || hibpResponse.data == null) {
      COULD_NOT_VERIFY
    } else {
      (!hibpResponse.data.contains(passwordHash.substringAfter(hexQuery), ignoreCase = false))
        .mapToHibpResult()
    }
  }
}
