/*
 * Serializable screen state whose defaults are empty texts and a visible drive button.
 */
package com.dranoza.dranoza.ui.account

import java.io.Serializable

data class MaintenanceViewState(val titleMessage: String = "",
                                val descriptionMessage: String = "",
                                val showGoToDriveButton: Boolean = true): Serializable
