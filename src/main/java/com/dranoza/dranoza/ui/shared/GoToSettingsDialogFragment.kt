package com.dranoza.dranoza.ui.shared

private const val KEY_PERMISSION_REQUEST_CODE = "KEY_PERMISSION_REQUEST_CODE"

/**
 * Fragment tag used to add this dialog and find it again.
 */
const val TAG_GO_TO_SETTINGS_DIALOG = "TAG_GO_TO_SETTINGS_DIALOG"
