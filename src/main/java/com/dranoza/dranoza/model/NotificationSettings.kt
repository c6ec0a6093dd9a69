/*
 * Groups the marketing and trip-update notification preferences into one value.
 */
package com.dranoza.dranoza.model

data class NotificationSettings(val marketing: Marketing, val tripUpdates: TripUpdates)
