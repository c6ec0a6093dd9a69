package com.dranoza.dranoza.helpers

import android.os.Bundle

/**
 * Reads a Boolean stored with putSerializable (or putBoolean); false when absent.
 */
@Suppress("DEPRECATION")
fun Bundle.getBooleanSerializable(key: String): Boolean = (get(key) as? Boolean) ?: false
