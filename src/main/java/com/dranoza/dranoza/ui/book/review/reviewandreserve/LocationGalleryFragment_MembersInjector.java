/*
 * Sets the ImageHelper field of a LocationGalleryFragment, fetching a value from the held provider
 * on each injectMembers call.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.helpers.ImageHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationGalleryFragment_MembersInjector implements MembersInjector<LocationGalleryFragment> {
  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Keeps the provider unread until injection, so no ImageHelper is requested at construction.
   */
  private LocationGalleryFragment_MembersInjector(Provider<ImageHelper> imageHelperProvider) {
    this.imageHelperProvider = imageHelperProvider;
  }

  public static MembersInjector<LocationGalleryFragment> create(
      Provider<ImageHelper> imageHelperProvider) {
    return new LocationGalleryFragment_MembersInjector(imageHelperProvider);
  }

  @Override
  public void injectMembers(LocationGalleryFragment instance) {
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Public and static, so a caller already holding an ImageHelper can set the field without this
   * injector.
   */
  public static void injectImageHelper(LocationGalleryFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
