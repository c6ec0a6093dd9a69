/*
 * Holds the immutable state the help option error screen renders. Its defaults give a screen with
 * nothing loading, empty texts, the technical error image and no support section.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import androidx.annotation.DrawableRes
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.LocationAndSupportViewState

data class HelpOptionErrorViewState(
    val isLoading: Boolean = false,
    val tryAgainButtonLoading: Boolean = false,
    val title: String = "",
    val message: String = "",
    val tryAgainTextDescription: String = "",
    val contactSupportTextDescription: String = "",
    @DrawableRes val imageRes: Int = R.drawable.ic_technical_error,
    val supportViewState: LocationAndSupportViewState? = null
)
