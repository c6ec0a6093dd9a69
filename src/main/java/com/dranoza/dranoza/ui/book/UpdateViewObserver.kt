/*
 * Forwards every SearchViewState, unchanged, to the fragment's updateView method.
 */
package com.dranoza.dranoza.ui.book

internal class UpdateViewObserver(
  private val fragment: SearchResultsFragment
) : Function1<SearchViewState, Unit> {
  public override fun invoke(state: SearchViewState) {
    fragment.updateView(state)
  }
}
