/*
 * Declares a file-private fallback label constant for this file.
 */
@file:JvmName("LocalyticsTrackerKt")

package com.dranoza.dranoza.tracking

private const val NOT_AVAILABLE = "Not Available"
