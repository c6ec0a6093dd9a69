/*
 * Holds the log tag that LocalyticsHelper uses for its debug messages.
 */
package com.dranoza.dranoza.tracking

internal val LOCALYTICS_TAG = "LocalyticsHelper"
