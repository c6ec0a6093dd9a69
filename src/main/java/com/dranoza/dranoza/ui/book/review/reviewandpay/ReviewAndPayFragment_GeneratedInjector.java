/*
 * Lets a Hilt component fill a ReviewAndPayFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

public interface ReviewAndPayFragment_GeneratedInjector {
  void injectReviewAndPayFragment(ReviewAndPayFragment reviewAndPayFragment);
}
