/*
 * Declares the method that fills a ReviewAndUpdateFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

public interface ReviewAndUpdateFragment_GeneratedInjector {
  void injectReviewAndUpdateFragment(ReviewAndUpdateFragment reviewAndUpdateFragment);
}
