/*
 * Gives each email-related choice a fixed string value.
 */
package com.dranoza.dranoza.ui.account.authentication

enum class EmailType(val value: String) {
    RESEND_CODE("Resend_code_email"),
    NO_ACCESS("No_email_access")
}
