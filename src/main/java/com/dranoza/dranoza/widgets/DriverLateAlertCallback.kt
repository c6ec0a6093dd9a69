/*
 * Declares the single hook a host receives when the late-driver alert is tapped.
 */
package com.dranoza.dranoza.widgets

interface DriverLateAlertCallback {
    fun onDriverLateClicked()
}
