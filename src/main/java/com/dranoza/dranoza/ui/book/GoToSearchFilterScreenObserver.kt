/*
 * Hands each SearchCriteria it receives straight to the fragment's goToSearchFilterScreen, keeping
 * the fragment given at construction.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.search.SearchCriteria

internal class GoToSearchFilterScreenObserver(
  private val fragment: SearchResultsFragment
) : Function1<SearchCriteria, Unit> {
  public override fun invoke(criteria: SearchCriteria) {
    fragment.goToSearchFilterScreen(criteria)
  }
}
