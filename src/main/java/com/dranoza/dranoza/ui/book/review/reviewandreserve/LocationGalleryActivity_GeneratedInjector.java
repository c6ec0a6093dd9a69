/*
 * Hilt_LocationGalleryActivity.inject() casts the activity's component to this interface.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

public interface LocationGalleryActivity_GeneratedInjector {
  void injectLocationGalleryActivity(LocationGalleryActivity locationGalleryActivity) ;
}
