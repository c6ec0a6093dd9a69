/*
 * Declares the one method through which an injector fills an EstimateDetailsView's injected
 * fields.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

public interface EstimateDetailsView_GeneratedInjector {
  void injectEstimateDetailsView(EstimateDetailsView view);
}
