/*
 * Holds authentication timeouts, key strings and a code length.
 */
package com.dranoza.dranoza.ui.account.authentication

const val RESEND_TIMEOUT = 30L
/**
 * Ten times RESEND_TIMEOUT: 300 versus 30.
 */
const val TOO_MANY_REQUESTS_TIMEOUT = 300L
const val TOO_MANY_CODE_REQUESTS_TIME_KEY = "TOO_MANY_CODE_REQUESTS_TIME_KEY"
const val VERIFICATION_CODE_REQUEST_TIME_KEY = "VERIFICATION_CODE_REQUEST_TIME_KEY"
const val FORMAT_EVENT_ATRRIBUTE = "Format"
private const val KEY_CODE_LENGTH = 6
