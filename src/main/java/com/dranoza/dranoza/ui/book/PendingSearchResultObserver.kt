/*
 * Relays each Boolean pending flag, true or false, to the fragment's pendingSearchResult.
 */
package com.dranoza.dranoza.ui.book

internal class PendingSearchResultObserver(
  private val fragment: SearchResultsFragment
) : Function1<Boolean, Unit> {
  public override fun invoke(pending: Boolean) {
    fragment.pendingSearchResult(pending)
  }
}
