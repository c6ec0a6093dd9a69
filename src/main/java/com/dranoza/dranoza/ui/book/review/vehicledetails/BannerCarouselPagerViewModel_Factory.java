/*
 * Constructs BannerCarouselPagerViewModel instances for Dagger by passing the ResourceHelper from
 * the stored provider to the constructor. create wraps a provider in a new factory, and
 * newInstance builds a view model from a helper the caller already holds.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerCarouselPagerViewModel_Factory implements Factory<BannerCarouselPagerViewModel> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public BannerCarouselPagerViewModel_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public BannerCarouselPagerViewModel get() {
    // Each call yields a new view model, with a helper fetched anew from the provider.
    return newInstance(resourceHelperProvider.get());
  }

  public static BannerCarouselPagerViewModel_Factory create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new BannerCarouselPagerViewModel_Factory(resourceHelperProvider);
  }

  public static BannerCarouselPagerViewModel newInstance(ResourceHelper resourceHelper) {
    return new BannerCarouselPagerViewModel(resourceHelper);
  }
}
