/*
 * Enum of the two reasons a status check can run for: FOR_LOCK and FOR_END.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions

enum class StatusCheckReason {
    FOR_LOCK, FOR_END
}
