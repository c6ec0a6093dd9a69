/*
 * Declares the hook through which a component injects a FlexReviewAndPayFragment's dependencies.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

public interface FlexReviewAndPayFragment_GeneratedInjector {
  void injectFlexReviewAndPayFragment(FlexReviewAndPayFragment flexReviewAndPayFragment);
}
