/*
 * Sets the resourceHelper field on a BannerCarouselPagerFragment that already exists.
 * injectMembers fetches a ResourceHelper from the provider given at construction, while the static
 * injectResourceHelper assigns one directly.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerCarouselPagerFragment_MembersInjector implements MembersInjector<BannerCarouselPagerFragment> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public BannerCarouselPagerFragment_MembersInjector(
      Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<BannerCarouselPagerFragment> create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new BannerCarouselPagerFragment_MembersInjector(resourceHelperProvider);
  }

  @Override
  public void injectMembers(BannerCarouselPagerFragment instance) {
    // Calls get once per injected fragment; sharing of the helper depends on the provider's scope.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Assigns the field directly and accepts any ResourceHelper, bypassing the provider.
   */
  public static void injectResourceHelper(BannerCarouselPagerFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
