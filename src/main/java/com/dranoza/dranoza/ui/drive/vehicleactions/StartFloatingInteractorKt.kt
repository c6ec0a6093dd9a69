package com.dranoza.dranoza.ui.drive.vehicleactions

/**
 * Private to this file, so other files can declare their own TAG.
 */
private const val TAG = "StartFloatingInteractor"
