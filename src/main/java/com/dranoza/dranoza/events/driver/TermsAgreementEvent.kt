/*
 * Sealed result type: a singleton success, or a failure carrying a reason string.
 */
package com.dranoza.dranoza.events.driver

sealed interface TermsAgreementEvent {
    data object TermsAgreementSuccess : TermsAgreementEvent
    data class TermsAgreementFailure(val reason: String) : TermsAgreementEvent
}
