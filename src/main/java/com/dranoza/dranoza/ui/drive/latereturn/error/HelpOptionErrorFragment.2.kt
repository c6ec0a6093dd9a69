package com.dranoza.dranoza.ui.drive.latereturn.error

internal val TAG = HelpOptionErrorFragment::class.java.simpleName

/**
 * Value equals the name; senders and receivers should share this constant.
 */
const val HELP_OPTION_ERROR_KEY = "HELP_OPTION_ERROR_KEY"
