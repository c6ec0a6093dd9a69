/*
 * Dagger factory for PromotionHelper with a single ResourceHelper provider. create wraps that
 * provider, get reads it on each call and hands the value to newInstance, and newInstance calls
 * the PromotionHelper constructor, so every get returns a new instance.
 */
package com.dranoza.dranoza.ui.book.review.promotion;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionHelper_Factory implements Factory<PromotionHelper> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public PromotionHelper_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public PromotionHelper get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static PromotionHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new PromotionHelper_Factory(resourceHelperProvider);
  }

  public static PromotionHelper newInstance(ResourceHelper resourceHelper) {
    return new PromotionHelper(resourceHelper);
  }
}
