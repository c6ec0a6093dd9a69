/*
 * Adapts onFinishApplicationClicked on the view model into a Function0 callback.
 */
package com.dranoza.dranoza.ui.book

internal class FinishApplicationAction(
    private val viewModel: SearchViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onFinishApplicationClicked()
    }
}
