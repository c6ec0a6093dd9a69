package com.dranoza.dranoza.ui.book.reviewandreserve;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface LocationGalleryActivity_GeneratedInjector {
  void injectLocationGalleryActivity(LocationGalleryActivity locationGalleryActivity);
}
