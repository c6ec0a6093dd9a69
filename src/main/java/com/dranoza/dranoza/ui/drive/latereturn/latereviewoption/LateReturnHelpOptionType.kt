/*
 * Identifies each late-return help option, so selection and accept handling can branch on it.
 */
package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

@Suppress("EnumNaming")
enum class LateReturnHelpOptionType {
    EXTEND_TRIP,
    DRIVING_CREDIT,
    UNKNOWN
}
