/*
 * Wraps the view model's closeAccountBanner call as a no-argument function object.
 */
package com.dranoza.dranoza.ui.book

internal class CloseAccountBannerAction(
    private val viewModel: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeAccountBanner()
    }
}
