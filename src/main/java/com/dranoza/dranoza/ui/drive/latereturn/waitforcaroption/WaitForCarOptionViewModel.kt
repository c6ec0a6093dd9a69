package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

private const val FREE_30_MINTUES_VALUE = "free 30min extension"
private const val DRIVING_CREDIT_VALUE = "driving credit"
/**
 * Internal, so any file in this module can use this tag.
 */
internal const val TAG = "WaitForCarOptionViewModel"
