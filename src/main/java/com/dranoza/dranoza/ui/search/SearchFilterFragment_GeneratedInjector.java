/*
 * Hilt component method that fills the injected fields of a SearchFilterFragment.
 */
package com.dranoza.dranoza.ui.search;

public interface SearchFilterFragment_GeneratedInjector {
  void injectSearchFilterFragment(SearchFilterFragment searchFilterFragment);
}
