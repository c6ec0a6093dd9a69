/*
 * Fills the single formatHelper field of an already built DailyRateView: create wraps a provider,
 * and each injectMembers call pulls one FormatHelper from it and hands it to the static setter,
 * which other code can also call directly.
 */
package com.dranoza.dranoza.ui.book.review;

import com.dranoza.dranoza.helpers.FormatHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DailyRateView_MembersInjector implements MembersInjector<DailyRateView> {
  private final Provider<FormatHelper> formatHelperProvider;

  private DailyRateView_MembersInjector(Provider<FormatHelper> formatHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
  }

  public static MembersInjector<DailyRateView> create(Provider<FormatHelper> formatHelperProvider) {
    return new DailyRateView_MembersInjector(formatHelperProvider);
  }

  @Override
  public void injectMembers(DailyRateView instance) {
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  public static void injectFormatHelper(DailyRateView instance, FormatHelper formatHelper) {
    // A plain field write, so formatHelper on DailyRateView must be visible from this package and
    // cannot be private.
    instance.formatHelper = formatHelper;
  }
}
