/*
 * Each button state fixes whether the button is clickable and whether a progress bar shows.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class ChargingButtonState(val isEnabled: Boolean, val showProgressBar: Boolean) {
    START(isEnabled = true, showProgressBar = false),
    LOADING_START(isEnabled = false, showProgressBar = true),

    /**
     * STOP is the only state that is both enabled and shows the progress bar.
     */
    STOP(isEnabled = true, showProgressBar = true),
    LOADING_STOP(isEnabled = false, showProgressBar = true),

    DONE(isEnabled = true, showProgressBar = false)
}
