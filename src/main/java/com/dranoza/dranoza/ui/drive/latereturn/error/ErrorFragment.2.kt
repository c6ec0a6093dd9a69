package com.dranoza.dranoza.ui.drive.latereturn.error

/**
 * File-private tag taken from the class's simple name.
 */
private val TAG: String = ErrorFragment::class.java.simpleName
