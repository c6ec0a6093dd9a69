/*
 * Dagger factory for PromotionDiscountBannerViewStateConverter, keeping providers for a
 * ResourceHelper and a Tracker. get reads both providers on every call and passes them to
 * newInstance. newInstance calls the converter's constructor, so each call returns a new
 * converter. create builds the factory from the two providers.
 */
package com.dranoza.dranoza.ui.book.review.promotion;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDiscountBannerViewStateConverter_Factory implements Factory<PromotionDiscountBannerViewStateConverter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public PromotionDiscountBannerViewStateConverter_Factory(
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PromotionDiscountBannerViewStateConverter get() {
    // The resource helper goes first and the tracker second, matching the constructor's parameter
    // order; both are read again on each call.
    return newInstance(resourceHelperProvider.get(), trackerProvider.get());
  }

  public static PromotionDiscountBannerViewStateConverter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    return new PromotionDiscountBannerViewStateConverter_Factory(resourceHelperProvider, trackerProvider);
  }

  public static PromotionDiscountBannerViewStateConverter newInstance(
      ResourceHelper resourceHelper, Tracker tracker) {
    return new PromotionDiscountBannerViewStateConverter(resourceHelper, tracker);
  }
}
