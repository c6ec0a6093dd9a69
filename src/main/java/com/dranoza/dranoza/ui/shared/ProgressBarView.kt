package com.dranoza.dranoza.ui.shared

/**
 * A screen that can show a loading indicator in its action bar.
 */
interface ProgressBarView {
    fun showActionBarLoadingIndicator()

    fun hideActionBarLoadingIndicator()
}
