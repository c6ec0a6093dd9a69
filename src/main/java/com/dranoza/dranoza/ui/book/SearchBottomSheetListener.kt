/*
 * Keeps the search map's bottom padding in step with a sliding bottom sheet. It also restores the
 * last selected marker when the sheet expands and saves it when the sheet hides.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SearchBottomSheetListener(private val searchView: SearchView) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For example, a height of 800 with an offset of 0.25 or -0.25 gives a padding of 600, and
        // a NaN offset keeps the full height.
        val height = bottomSheet.height

        // Map padding follows the visible part of the sheet
        searchView.setMapBottomPaddingDp(
            if (java.lang.Float.isNaN(slideOffset))
                height
            else
                (height * (1 - Math.abs(slideOffset))).toInt()
        )
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            searchView.restoreLastSelectedMarker()
            bottomSheet.requestLayout()
            bottomSheet.invalidate()
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            searchView.saveLastSelectedMarker()
        }
    }
}
