/*
 * Holds on/off flags for email and for push marketing.
 */
package com.dranoza.dranoza.model

data class Marketing(
        val email: Boolean,
        val push: Boolean
)
