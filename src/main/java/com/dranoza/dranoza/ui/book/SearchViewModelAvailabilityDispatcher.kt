/*
 * Wraps a SearchViewModel as a no-argument callback whose invoke runs one of five SearchViewModel
 * functions, chosen by classId, and returns that function's result.
 */
package com.dranoza.dranoza.ui.book

/** Shared no-argument lambda capturing a [SearchViewModel]; [classId] selects which lambda body runs. */
class SearchViewModelAvailabilityDispatcher(
    @JvmField val viewModel: SearchViewModel,
    @JvmField val classId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Ids 0 to 3 match exactly; any other id, such as 4 or -1, runs
        // observeLocationAvailabilityLambda.
        return when (classId) {
            0 -> SearchViewModel.checkAvailabilityLambda(viewModel)
            1 -> SearchViewModel.checkEvAvailabilityLambda1(viewModel)
            2 -> SearchViewModel.checkEvAvailabilityLambda2(viewModel)
            3 -> SearchViewModel.checkEvAvailabilityLambda3(viewModel)
            else -> SearchViewModel.observeLocationAvailabilityLambda(viewModel)
        }
    }
}
