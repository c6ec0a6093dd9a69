/*
 * Keeps the map's bottom padding in step with a sliding bottom sheet, and calls the handler once
 * the sheet settles expanded or collapsed. The map may come from the constructor or later through
 * setMap; until one is present, slides change nothing.
 */
package com.dranoza.dranoza.ui.drive

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.dranoza.dranoza.helpers.MapHelper
import java8.util.Optional

class DriveSheetCallback(
    private val driveSheetStateChangedHandler: () -> Unit,
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup>?,
    private val mapHelper: MapHelper,
    map: GoogleMap?
) :
    BottomSheetBehavior.BottomSheetCallback() {

    private var map: Optional<GoogleMap> = Optional.empty()

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Map bottom padding blends from the peek height towards the sheet height as it slides
        val hiddenHeight = bottomSheet.height * slideOffset
        val peekHeight = bottomSheetBehavior?.peekHeight ?: 0
        // Example: sheet height 600, peek 100, offset 0.5 gives 0.5*100 + 300 = 350; a null
        // behavior counts the peek as 0.
        val totalPeek = ((1 - slideOffset) * peekHeight + hiddenHeight).toInt()
        map.ifPresent{ mapHelper.setBottomPadding(it, totalPeek)}
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Dragging, settling and other states are ignored.
            STATE_EXPANDED, STATE_COLLAPSED -> this.driveSheetStateChangedHandler.invoke()
        }
    }

    fun setMap(googleMap: GoogleMap) { map = Optional.of(googleMap) }

    init {
        this.map = Optional.ofNullable(map)
    }
}
