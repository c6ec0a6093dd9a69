package com.dranoza.dranoza.ui.account

private const val DISTANCE_DOWN_FOR_FOCUSED_INPUT_FIELD = 150
/**
 * Tag under which the refresh dialog is found in the fragment manager.
 */
private const val REFRESH_DIALOG_TAG = "REFRESH_DIALOG_TAG"
