/*
 * Outcome of a Cognito token request: credentials on success, or a failure reason.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.model.CognitoCredentials

sealed class CognitoTokenResult {
    data class Success(val credentials: CognitoCredentials) : CognitoTokenResult()
    data class Failure(val reason: String) : CognitoTokenResult()
}
