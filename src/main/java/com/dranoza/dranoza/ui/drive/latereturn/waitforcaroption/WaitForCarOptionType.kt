/*
 * Tags each help option. The view model's `when` branches test only EXTEND_TRIP and
 * DRIVING_CREDIT.
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

enum class WaitForCarOptionType {
    EXTEND_TRIP, DRIVING_CREDIT, WAIT_FOR_CAR, ACTIVE_WAIT, EOM_CANCEL, UNKNOWN
}
