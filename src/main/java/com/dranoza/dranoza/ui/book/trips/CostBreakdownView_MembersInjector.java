/*
 * Fills the two injected helper fields of a CostBreakdownView. injectMembers fetches a TimeHelper
 * and then a FormatHelper from the providers held since construction and assigns each through its
 * static setter. The static setters can also be called on their own with helpers the caller
 * supplies.
 */
package com.dranoza.dranoza.ui.book.trips;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostBreakdownView_MembersInjector implements MembersInjector<CostBreakdownView> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  public CostBreakdownView_MembersInjector(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  public static MembersInjector<CostBreakdownView> create(Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    return new CostBreakdownView_MembersInjector(timeHelperProvider, formatHelperProvider);
  }

  @Override
  public void injectMembers(CostBreakdownView instance) {
    // Both fields must be set before setCostItems runs, since it uses timeHelper for date headers
    // and formatHelper for every cost.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  public static void injectTimeHelper(CostBreakdownView instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectFormatHelper(CostBreakdownView instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
