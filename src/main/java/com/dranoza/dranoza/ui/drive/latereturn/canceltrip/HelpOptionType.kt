/*
 * Lists the kinds of help option that a list item can stand for.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

enum class HelpOptionType {
    DRIVING_CREDIT,
    REFUND,
    UNKNOWN
}
