package com.dranoza.dranoza.api.hibp

import com.dranoza.dranoza.api.hibp.HibpResult.COULD_NOT_VERIFY
import com.dranoza.dranoza.helpers.convertToSha1Hex
import javax.inject.Inject

internal val TAG = "HibpUseCase"

class HibpUseCase @Inject constructor(private val hibpRepository: HibpRepository) {

  /**
   * Indicate if HaveIBeenPwned service declares that this password isn't safe to use.
   * NOTE: This has a network dependence.
   *
   * @param password - the password to perform a HIBP search
   */
  suspend fun isPasswordSafe(password: CharArray): HibpResult {
    // Any throwable from hashing or from the network call maps to COULD_NOT_VERIFY, so this
    // function never throws.
    return try {
      val hexHashQuery = password.convertToSha1Hex()
      hibpRepository.isPasswordHashSafe(hexHashQuery)
    } catch (throwable: Throwable) {
      COULD_NOT_VERIFY
    }
  }
}
