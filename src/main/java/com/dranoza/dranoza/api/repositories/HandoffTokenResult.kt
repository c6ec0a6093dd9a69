/*
 * Holds a handoff token string on success, or a Failure object with no detail.
 */
package com.dranoza.dranoza.api.repositories

interface HandoffTokenResult
{
    // This is a plain interface, not sealed, so a when over it needs an else branch.
    data class Success(val handoffToken: String) : HandoffTokenResult

    object Failure : HandoffTokenResult
}
