/*
 * Function object that has the fragment dismiss its late-return bottom sheet.
 */
package com.dranoza.dranoza.ui.drive

internal class DismissLateReturnHandler(private val fragment: DriveFragment) : () -> Unit {
    override fun invoke() = fragment.dismissLateReturnBottomSheet()
}
