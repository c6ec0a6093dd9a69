/*
 * Hilt_LocationDetailsActivity.inject() casts the activity's component to this interface.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

public interface LocationDetailsActivity_GeneratedInjector {
  void injectLocationDetailsActivity(LocationDetailsActivity locationDetailsActivity) ;
}
