/*
 * Holds the log tag, the simple class name of NewRelicHelper, which its debug logging uses.
 */
@file:JvmName("NewRelicHelperKt")

package com.dranoza.dranoza.tracking

internal val NEW_RELIC_TAG = NewRelicHelper::class.java.simpleName
