/*
 * Declares the hook through which Hilt injects members into a SearchChoiceSheetFragment.
 */
package com.dranoza.dranoza.ui.book;

public interface SearchChoiceSheetFragment_GeneratedInjector {
  void injectSearchChoiceSheetFragment(SearchChoiceSheetFragment searchChoiceSheetFragment);
}
