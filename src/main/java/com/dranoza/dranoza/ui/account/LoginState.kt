/*
 * States of the login state machine. Entering each one runs its action in LoginFlowFragment's
 * transition.
 */
package com.dranoza.dranoza.ui.account

enum class LoginState {
    NEEDS_SESSION,
    NEEDS_USER_NAME_AND_PASSWORD,
    NEEDS_TERMS_ACCEPTANCE,
    NEEDS_ACCOUNT_INFORMATION,
    NEEDS_ACCOUNT_PROBLEM_RESOLUTION,
    NEEDS_RESERVATIONS,
    LOGIN_SUCCEEDED,
    NO_INTERNET,
    NEEDS_VERIFICATION,
}
