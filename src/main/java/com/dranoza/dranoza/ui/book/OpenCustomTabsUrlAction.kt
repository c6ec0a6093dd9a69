/*
 * Forwards each URL string it is invoked with to openCustomTabsUrl on the view model.
 */
package com.dranoza.dranoza.ui.book

internal class OpenCustomTabsUrlAction(
    private val viewModel: SearchViewModel
) : Function1<String, Unit> {
    override fun invoke(t: String) {
        viewModel.openCustomTabsUrl(t)
    }
}
