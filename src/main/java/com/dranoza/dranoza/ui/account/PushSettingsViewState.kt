/*
 * Holds both on-screen notification flags, each off until the settings load.
 */
package com.dranoza.dranoza.ui.account

data class PushSettingsViewState(
    var marketing: Boolean = false, var tripUpdates: Boolean = false
)
