@file:JvmName("DranozaApplicationKt")

package com.dranoza.dranoza

/**
 * JvmName exposes this to Java as DranozaApplicationKt.PREFS_NAME.
 */
const val PREFS_NAME = "DranozaPrefs"
