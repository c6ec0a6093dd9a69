package com.dranoza.dranoza.ui.drive.latereturn.changeorcanceltrip

/**
 * The value equals the constant's name; code using the literal string must change with it.
 */
const val CHANGE_CAR_OR_CANCEL_KEY = "CHANGE_CAR_OR_CANCEL_KEY"
