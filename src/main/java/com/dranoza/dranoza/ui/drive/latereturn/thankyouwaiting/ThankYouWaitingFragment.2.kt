package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

/**
 * Each constant's value is the same string as its name.
 */
const val THANK_YOU_WAITING_EXTRA: String = "THANK_YOU_WAITING_EXTRA"
const val THANK_YOU_WAITING_KEY: String = "THANK_YOU_WAITING_KEY"
