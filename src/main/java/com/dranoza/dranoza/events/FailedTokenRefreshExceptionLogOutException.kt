/*
 * An exception with an optional cause whose message defaults to empty rather than null.
 */
package com.dranoza.dranoza.events

class FailedTokenRefreshExceptionLogOutException(
    message: String? = "",
    throwable: Throwable? = null
) : Exception(message, throwable)
