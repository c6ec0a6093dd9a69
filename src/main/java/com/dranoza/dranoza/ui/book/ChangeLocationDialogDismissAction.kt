package com.dranoza.dranoza.ui.book

/**
 * Forwards to onNoResultsDialogDismissed, the same as ChangeLocationDialogDismissAltAction.
 */
internal class ChangeLocationDialogDismissAction(
    private val viewModel: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onNoResultsDialogDismissed()
    }
}
