/*
 * A serializable, @Persisted token bundle where every token defaults to an empty string and userId
 * must be passed, possibly null.
 */
package com.dranoza.dranoza.model

import com.dranoza.dranoza.annotations.Persisted
import java.io.Serializable

@Persisted
data class AuthSession(
    val accessToken: String = "",
    val refreshToken: String = "",
    val tokenType: String = "",
    val userId: String?
): Serializable {

    /**
     * Keeps all three tokens and replaces only userId.
     */
    fun copyWithUserId(userId: String?) = copy(userId = userId)
}
