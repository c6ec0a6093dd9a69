package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

/**
 * Returns null for every item.
 */
private val WaitForCarDelayOneToTenMinutesNullKey: (Any?) -> Nothing? = { _: Any? -> null }
