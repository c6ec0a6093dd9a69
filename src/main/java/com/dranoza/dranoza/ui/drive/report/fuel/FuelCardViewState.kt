/*
 * Immutable snapshot for rendering a fuel-card screen, pairing visibility and enable flags with
 * the drawable and string resource ids it shows.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FuelCardViewState(
    val isLoading: Boolean = false,
    val enableSubmit: Boolean,
    val cardNumberContainerIsVisible: Boolean = false,
    @DrawableRes val cardNumberBackgroundResourceId: Int,
    val isWarningTextVisible: Boolean,
    @StringRes val descriptionResourceId: Int
)
