package com.dranoza.dranoza.ui.book.update

/**
 * Placeholder text with the hours-and-minutes shape of a displayed time.
 */
private const val BLANK_TIME = "--:--"
