/*
 * Declares the hook through which Hilt injects members into a LocationDetailFragment.
 */
package com.dranoza.dranoza.ui.book;

public interface LocationDetailFragment_GeneratedInjector {
  void injectLocationDetailFragment(LocationDetailFragment locationDetailFragment);
}
