/*
 * Wraps SearchViewModel.onNoResultsDialogDismissed as a no-argument callback that forwards each
 * call.
 */
package com.dranoza.dranoza.ui.book

internal class ChangeLocationDialogDismissAltAction(
    private val viewModel: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onNoResultsDialogDismissed()
    }
}
