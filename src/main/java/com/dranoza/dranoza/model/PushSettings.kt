/*
 * Two non-null flags: marketing and trip-update push notifications.
 */
package com.dranoza.dranoza.model

data class PushSettings(
    val marketing: Boolean,
    val tripUpdates: Boolean,
)
