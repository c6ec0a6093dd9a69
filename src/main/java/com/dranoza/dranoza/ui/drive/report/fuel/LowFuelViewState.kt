/*
 * Immutable snapshot the low-fuel screen renders: loading flag, button states, selected photos and
 * body text resource.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import androidx.annotation.StringRes
import java.io.File

data class LowFuelViewState(
    val showLoading: Boolean,
    val enableSubmit: Boolean,
    val addPhotosEnabled: Boolean,
    val images: List<File>,
    @StringRes val lowFuelBodyTextId: Int
)
