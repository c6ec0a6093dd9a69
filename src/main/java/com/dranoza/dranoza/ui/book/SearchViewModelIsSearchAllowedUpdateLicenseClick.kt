/*
 * Adapts a SearchViewModel into a no-argument callback that calls its
 * onUpdateLicenseButtonClicked.
 */
package com.dranoza.dranoza.ui.book

internal class SearchViewModelIsSearchAllowedUpdateLicenseClick(private val viewModel: SearchViewModel)
    : () -> Unit {
        override fun invoke() {
            with(viewModel) {
                onUpdateLicenseButtonClicked()
            }
        }
    }
