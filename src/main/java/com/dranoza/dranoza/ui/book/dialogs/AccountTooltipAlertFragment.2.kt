package com.dranoza.dranoza.ui.book.dialogs

/**
 * Visible only in this file; the string matches the constant's own name.
 */
private const val ACCOUNT_TOOLTIP_MESSAGE = "ACCOUNT_TOOLTIP_MESSAGE"
