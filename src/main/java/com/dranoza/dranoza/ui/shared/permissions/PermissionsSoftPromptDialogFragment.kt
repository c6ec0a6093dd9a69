package com.dranoza.dranoza.ui.shared.permissions

/**
 * Both sides of the exchange must use these exact strings.
 */
const val PERMISSIONS_REQUEST_KEY = "PERMISSIONS_REQUEST_KEY"

const val PERMISSIONS_RESULT_KEY = "PERMISSIONS_RESULT_KEY"

const val BLE_ACTION_TYPE_KEY = "BLE_ACTION_TYPE_KEY"
