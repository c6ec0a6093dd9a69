/*
 * Outcome of starting a notification: a bare success, or a failure with a reason.
 */
package com.dranoza.dranoza.api.repositories

sealed class StartNotificationResult {
    object Success : StartNotificationResult()
    class Failure(val reason: String) : StartNotificationResult()
}
