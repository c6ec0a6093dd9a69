/*
 * Holds a token and an identity id, both non-null and reassignable.
 */
package com.dranoza.dranoza.model

data class CognitoCredentials(var token: String,
                         var identityId: String)
