/*
 * Possible outcomes of a Zendesk JWT request, with the token carried only on Success.
 */
package com.dranoza.dranoza.api.repositories

sealed class ZendeskJwtResult {
    data class Success(val jwt: String) : ZendeskJwtResult()

    object Failure : ZendeskJwtResult()

    object NetworkFailure : ZendeskJwtResult()

    object Deferred : ZendeskJwtResult()
}
