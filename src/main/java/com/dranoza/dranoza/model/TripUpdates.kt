/*
 * Holds two flags: whether trip updates go by SMS and whether they go by push.
 */
package com.dranoza.dranoza.model

data class TripUpdates(val sms: Boolean, val push: Boolean)
