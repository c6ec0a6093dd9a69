/*
 * Sent as the "Version" attribute of the viewed-time tracking event.
 */
@file:JvmName("CheckInViewModelKt")

package com.dranoza.dranoza.ui.drive.checkin

const val CHECK_IN_VERSION = "NA RT"
