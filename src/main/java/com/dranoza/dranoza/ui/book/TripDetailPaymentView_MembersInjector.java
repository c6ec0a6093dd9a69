/*
 * Fills the timeHelper and formatHelper fields of an already existing TripDetailPaymentView, using
 * the two providers that were fixed when create was called.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TripDetailPaymentView_MembersInjector implements MembersInjector<TripDetailPaymentView> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private TripDetailPaymentView_MembersInjector(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  // Injects TimeHelper first and FormatHelper second, asking each provider once per call. Calling
  // it again on the same view overwrites both fields with whatever the providers return at that
  // time.
  @Override
  public void injectMembers(TripDetailPaymentView instance) {
    injectTimeHelper(instance, timeHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  public static MembersInjector<TripDetailPaymentView> create(
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider) {
    return new TripDetailPaymentView_MembersInjector(timeHelperProvider, formatHelperProvider);
  }

  // Writes the field directly, so the view's timeHelper field must stay non-private and visible
  // within this package; a null argument is stored as is.
  public static void injectTimeHelper(TripDetailPaymentView instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectFormatHelper(TripDetailPaymentView instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
