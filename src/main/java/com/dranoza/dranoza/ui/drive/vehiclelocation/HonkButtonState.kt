/*
 * Names the three honk button stages: active, in progress, completed.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

enum class HonkButtonState {
    ACTIVE, IN_PROGRESS, COMPLETED
}
