/*
 * Display state for a honk button; defaults: empty label, no icon, idle, clickable.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import androidx.annotation.DrawableRes

data class HonkButtonViewState(
        val label: String = "",
        @DrawableRes val iconId: Int? = null,
        val isLoading: Boolean = false,
        val isClickable: Boolean = true
)
