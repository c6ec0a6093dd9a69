package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

/**
 * The value equals the constant's name. Every reader and writer of this key must use this exact
 * string.
 */
const val WAIT_FOR_CAR_OPTION_KEY = "WAIT_FOR_CAR_OPTION_KEY"
