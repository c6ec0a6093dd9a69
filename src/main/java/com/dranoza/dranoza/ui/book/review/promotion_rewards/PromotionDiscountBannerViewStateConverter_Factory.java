/*
 * Builds PromotionDiscountBannerViewStateConverter objects for Dagger. create stores two
 * providers, and each get() pulls one ResourceHelper and one Tracker from them and hands both to
 * newInstance, which calls the converter's constructor.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class PromotionDiscountBannerViewStateConverter_Factory implements Provider<PromotionDiscountBannerViewStateConverter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private PromotionDiscountBannerViewStateConverter_Factory(
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PromotionDiscountBannerViewStateConverter get() {
    // Dependencies are fetched in constructor order, resource helper first. Whether a provider
    // returns a shared object or a fresh one depends on that provider's own binding.
    return newInstance(resourceHelperProvider.get(), trackerProvider.get());
  }

  public static PromotionDiscountBannerViewStateConverter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    return new PromotionDiscountBannerViewStateConverter_Factory(resourceHelperProvider, trackerProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a converter without any
   * provider.
   */
  public static PromotionDiscountBannerViewStateConverter newInstance(ResourceHelper resourceHelper,
      Tracker tracker) {
    return new PromotionDiscountBannerViewStateConverter(resourceHelper, tracker);
  }
}
