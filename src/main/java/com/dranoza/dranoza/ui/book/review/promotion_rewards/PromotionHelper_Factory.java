/*
 * Dagger factory for PromotionHelper. It keeps one ResourceHelper provider, and get() asks that
 * provider for a helper on every call and passes it to newInstance, which constructs a new
 * PromotionHelper.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class PromotionHelper_Factory implements Provider<PromotionHelper> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private PromotionHelper_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public PromotionHelper get() {
    // Nothing is cached here, so each get() yields a distinct PromotionHelper.
    return newInstance(resourceHelperProvider.get());
  }

  public static PromotionHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new PromotionHelper_Factory(resourceHelperProvider);
  }

  public static PromotionHelper newInstance(ResourceHelper resourceHelper) {
    return new PromotionHelper(resourceHelper);
  }
}
