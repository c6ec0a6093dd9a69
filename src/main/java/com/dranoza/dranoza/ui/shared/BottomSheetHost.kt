/*
 * Implemented by the fragment or activity that shows BottomSheetDialog; it receives its actions
 * and holds the shown dialog.
 */
package com.dranoza.dranoza.ui.shared

import androidx.fragment.app.FragmentManager

interface BottomSheetHost {
    fun bottomSheetAction(bottomSheetAction: BottomSheetAction)

    var bottomSheetDialog: BottomSheetDialog?
    fun showBottomSheet(
        bottomSheetData: BottomSheetData?,
        fragmentManager: FragmentManager,
        tag: String = ""
    )
}
