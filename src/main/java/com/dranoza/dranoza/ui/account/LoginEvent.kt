/*
 * Inputs to the login state machine in LoginFlowFragment, where each event is paired with a
 * current state to pick the next state.
 */
package com.dranoza.dranoza.ui.account

enum class LoginEvent {
    SESSION_NOT_AVAILABLE,
    SESSION_AVAILABLE,
    AUTHENTICATE_USER_FAILED,
    AUTHENTICATE_USER_SUCCEEDED,
    TERMS_NOT_ACCEPTED,
    TERMS_ACCEPTED,
    TERMS_ACCEPTANCE_FAILED,
    UNUSABLE_DRIVER,
    ACCOUNT_APPROVED,
    AUTHENTICATION,
    LOGIN_SUCCESS,
    NETWORK_FAILURE,
}
