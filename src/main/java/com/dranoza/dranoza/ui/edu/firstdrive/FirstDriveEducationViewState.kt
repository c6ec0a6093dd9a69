/*
 * Everything the pager screen renders: the page index, back button visibility and the next
 * button's drawable resource id.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

data class FirstDriveEducationViewState(
    val currentPage: Int,
    val showBackButton: Boolean,
    val nextButtonDrawable: Int
)
