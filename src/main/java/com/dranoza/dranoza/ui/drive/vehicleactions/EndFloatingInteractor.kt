package com.dranoza.dranoza.ui.drive.vehicleactions

/**
 * The log tag comes from the class name, so it follows renames.
 */
private val TAG = EndFloatingInteractor::class.java.simpleName
