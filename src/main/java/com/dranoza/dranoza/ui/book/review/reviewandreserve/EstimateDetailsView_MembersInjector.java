/*
 * Sets the formatHelper field on an EstimateDetailsView that already exists. injectMembers fetches
 * a FormatHelper from the provider given at construction, while the static injectFormatHelper
 * assigns a helper directly.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.helpers.FormatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EstimateDetailsView_MembersInjector implements MembersInjector<EstimateDetailsView> {
  private final Provider<FormatHelper> formatHelperProvider;

  public EstimateDetailsView_MembersInjector(Provider<FormatHelper> formatHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
  }

  public static MembersInjector<EstimateDetailsView> create(
      Provider<FormatHelper> formatHelperProvider) {
    return new EstimateDetailsView_MembersInjector(formatHelperProvider);
  }

  @Override
  public void injectMembers(EstimateDetailsView instance) {
    // Calls get once per injected view; whether views share a helper depends on the provider's
    // scope.
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  /**
   * Can be called with any FormatHelper, bypassing the provider.
   */
  public static void injectFormatHelper(EstimateDetailsView instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
