/*
 * Lets an implementer react separately to the bottom sheet collapsing or expanding.
 */
package com.dranoza.dranoza.ui.drive

interface BottomSheetSnackbarState {
    fun setOnCollapsedBottomSheet()
    fun setOnExpandedBottomSheet()
}
