/*
 * Lets a Result<HomeZone> be delivered as a plain one-argument callback, which hands it unchanged
 * to handleHomeZoneResults on the view model.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.HomeZone

internal class HandleHomeZoneResultsAction(
    private val viewModel: SearchViewModel
) : Function1<Result<HomeZone>, Unit> {
    override fun invoke(t: Result<HomeZone>) {
        viewModel.handleHomeZoneResults(t)
    }
}
