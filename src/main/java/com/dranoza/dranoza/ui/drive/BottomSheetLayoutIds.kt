/*
 * Carries the drive and pickup frame layouts and a coordinator layout together as one value.
 */
package com.dranoza.dranoza.ui.drive

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

data class BottomSheetLayoutIds(
    val driveLayout: FrameLayout,
    val pickupLayout: FrameLayout,
    val driveViewCoordinatorLayout: CoordinatorLayout
)
