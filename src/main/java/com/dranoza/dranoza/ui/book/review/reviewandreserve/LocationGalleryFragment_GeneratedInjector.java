/*
 * Declares the single method through which a LocationGalleryFragment gets its fields injected.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

public interface LocationGalleryFragment_GeneratedInjector {
  void injectLocationGalleryFragment(LocationGalleryFragment locationGalleryFragment);
}
