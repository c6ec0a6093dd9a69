package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

/**
 * The key text matches the constant's name. Changing the string changes the key that every reader
 * uses.
 */
const val CANCEL_TRIP_OR_KEEP_TRIP_KEY = "CANCEL_TRIP_OR_KEEP_TRIP_KEY"
