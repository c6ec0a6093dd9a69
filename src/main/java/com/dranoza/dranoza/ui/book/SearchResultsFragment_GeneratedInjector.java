/*
 * Declares the single injection entry point that fills the dependencies of a
 * SearchResultsFragment.
 */
package com.dranoza.dranoza.ui.book;

public interface SearchResultsFragment_GeneratedInjector {
  void injectSearchResultsFragment(SearchResultsFragment searchResultsFragment);
}
