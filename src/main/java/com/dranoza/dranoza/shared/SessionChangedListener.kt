/*
 * Single-method listener that receives a session identifier string through newSession.
 */
package com.dranoza.dranoza.shared

interface SessionChangedListener {
    fun newSession(sessionId: String)
}
