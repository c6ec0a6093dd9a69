/*
 * Declares the single method a dependency component implements to fill a
 * ChangeCarSearchResultsFragment's fields.
 */
package com.dranoza.dranoza.ui.book;

public interface ChangeCarSearchResultsFragment_GeneratedInjector {
  void injectChangeCarSearchResultsFragment(
      ChangeCarSearchResultsFragment changeCarSearchResultsFragment);
}
