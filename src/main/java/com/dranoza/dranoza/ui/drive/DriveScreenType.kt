/*
 * Names the three drive screen variants: grace period, drive and no trip.
 */
package com.dranoza.dranoza.ui.drive

enum class DriveScreenType {
    SHOW_GRACE_PERIOD, SHOW_DRIVE, SHOW_NO_TRIP
}
