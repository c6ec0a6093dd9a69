/*
 * Declares the single method through which a LocationDetailsFragment gets its fields injected.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

public interface LocationDetailsFragment_GeneratedInjector {
  void injectLocationDetailsFragment(LocationDetailsFragment locationDetailsFragment);
}
