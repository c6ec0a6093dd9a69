/*
 * Turns a SearchViewModel into a no-argument callback that forwards each call to
 * onSettingsButtonClicked.
 */
package com.dranoza.dranoza.ui.book

internal class SearchViewModelHandleSearchResultsSettingsClick(private val viewModel: SearchViewModel)
    : () -> Unit {
        override fun invoke() {
            with(viewModel) {
                onSettingsButtonClicked()
            }
        }
    }
