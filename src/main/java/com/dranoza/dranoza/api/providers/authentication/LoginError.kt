/*
 * Enumerates ten login failure kinds. Each one is paired with a string in errorCode, mostly
 * prefixed error_, except the network and token-expiry cases.
 */
package com.dranoza.dranoza.api.providers.authentication

enum class LoginError(val errorCode: String) {
    USER_INVALID("error_user_invalid"),
    PASSWORD_INVALID("error_password_invalid"),
    USER_FORCE_RESET("error_user_force_reset"),
    USER_DISABLED("error_user_disabled"),
    PASSWORD_EXPIRED("error_password_expired"),
    INTERNAL_ERROR("error_internal"),
    UNEXPECTED_ERROR_CODE("error_unexpected_code"),
    UNKNOWN_ERROR("error_unknown"),
    NETWORK_PROBLEM("network_problem"),
    TOKEN_EXPIRED("token_expired")
}
