/*
 * A data-class event, so two events are equal when their account IDs match.
 */
package com.dranoza.dranoza.events

data class AccountSwitchedEvent(val accountId: String)
