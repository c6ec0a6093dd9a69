/*
 * Names states matching VehicleActionButton's setActive, setSuccess and setCompleted.
 */
package com.dranoza.dranoza.widgets

enum class VehicleActionState {
    ACTIVE,
    SUCCESS,
    COMPLETED
}
