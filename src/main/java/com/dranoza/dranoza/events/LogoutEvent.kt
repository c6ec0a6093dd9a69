/*
 * A serializable logout event in which only logouts not started by the user get a tracking
 * exception.
 */
package com.dranoza.dranoza.events

import java.io.Serializable

class LogoutEvent(
    val isUserInitiated: Boolean = false,
    message: String = "",
    val loggingException: Exception? = null
) : Serializable {
    var trackingException: Exception? = null

    init {
        if (!isUserInitiated) {
            // Uses loggingException when given, else builds one from message.
            trackingException = loggingException ?: Exception(message)
        }
    }
}
