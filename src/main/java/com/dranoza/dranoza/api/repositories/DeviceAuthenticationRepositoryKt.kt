/*
 * Declares the server error code that marks an invalid authentication code.
 */
package com.dranoza.dranoza.api.repositories

const val INCORRECT_AUTH_CODE = "user_verification.code_invalid"
