/*
 * Passes each SearchViewLoadingState, unchanged, to the fragment's updateLoadingState method.
 */
package com.dranoza.dranoza.ui.book

internal class UpdateLoadingStateObserver(
  private val fragment: SearchResultsFragment
) : Function1<SearchViewLoadingState, Unit> {
  public override fun invoke(state: SearchViewLoadingState) {
    fragment.updateLoadingState(state)
  }
}
