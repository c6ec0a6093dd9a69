package com.dranoza.dranoza.ui.shared

/**
 * A screen that can swap its content for a loading indicator and back.
 */
interface LoadingIndicatorPresenter {
    fun showLoadingIndicator()

    fun hideLoadingIndicator()
}
