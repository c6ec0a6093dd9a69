package com.dranoza.dranoza.ui.book

/**
 * Forwards to onNoResultsSheetButtonClicked, the same as ChangeLocationSheetButtonAltAction.
 */
internal class ChangeLocationSheetButtonAction(
    private val viewModel: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onNoResultsSheetButtonClicked()
    }
}
