package com.dranoza.dranoza.ui.mvp

import android.content.Intent

/**
 * data is null when a result carries no extras.
 */
data class NavigationResult(
    val resultCode: Int,
    val data: Intent?
)
