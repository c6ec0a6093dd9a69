package com.dranoza.dranoza.events.authentication

/**
 * Asks for the member's account status to be loaded again (after an account problem was resolved).
 */
class AccountStatusRefreshRequest
