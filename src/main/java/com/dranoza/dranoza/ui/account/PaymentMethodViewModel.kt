package com.dranoza.dranoza.ui.account

private const val CURRENT_CENTURY = "20"
private const val DOT_IDENTIFIER = "."
private const val REDACTED_CARD_NUMBER_LENGTH = 8
/**
 * Holds colon plus space, despite the constant's name.
 */
private const val SEMICOLON_SPACE_IDENTIFIER = ": "
private const val SEPRARATOR_COMMA_IDENTIFIER = ", "
