/*
 * The parent fragment or activity implements this to receive the sheet's actions.
 */
package com.dranoza.dranoza.ui.drive.dialogs

interface LocationDetailsBottomSheetHost {
    fun onLocationDetails(action: LocationDetailsAction)
}
