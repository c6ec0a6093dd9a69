/*
 * Injects a WebRedirectHelper into a ReviewAndPayViewModel after the view model exists, fetching a
 * value from the held provider each time injectMembers runs.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

import com.dranoza.dranoza.helpers.WebRedirectHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReviewAndPayViewModel_MembersInjector implements MembersInjector<ReviewAndPayViewModel> {
  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private ReviewAndPayViewModel_MembersInjector(Provider<WebRedirectHelper> webRedirectHelperProvider) {
    this.webRedirectHelperProvider = webRedirectHelperProvider;
  }

  public static MembersInjector<ReviewAndPayViewModel> create(
      Provider<WebRedirectHelper> webRedirectHelperProvider) {
    return new ReviewAndPayViewModel_MembersInjector(webRedirectHelperProvider);
  }

  @Override
  public void injectMembers(ReviewAndPayViewModel instance) {
    // The provider is read here and not in the constructor, so each injection asks it for a value
    // anew.
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
  }

  /**
   * Public and static, so a caller already holding a WebRedirectHelper can set the field without
   * building this injector.
   */
  public static void injectWebRedirectHelper(ReviewAndPayViewModel instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }
}
