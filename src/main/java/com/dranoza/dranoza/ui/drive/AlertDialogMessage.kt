package com.dranoza.dranoza.ui.drive

import androidx.annotation.StringRes

/**
 * A one-off dialog for the drive screen: a header from resources and a body text that is already
 * formatted.
 */
data class AlertDialogMessage(
    @StringRes val header: Int,
    val body: String,
)
