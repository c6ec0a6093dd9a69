/*
 * Fills a TripDetailCostBreakDownView's formatHelper, resourceHelper and featureSwitch fields from
 * three providers. create or the constructor only stores the providers. injectMembers then calls
 * get() on each provider and hands each value to a static setter that assigns the field directly.
 * The view must already exist when injectMembers runs, and those fields stay unset until it does.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailCostBreakDownView_MembersInjector implements MembersInjector<TripDetailCostBreakDownView> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  public TripDetailCostBreakDownView_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  public static MembersInjector<TripDetailCostBreakDownView> create(
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new TripDetailCostBreakDownView_MembersInjector(formatHelperProvider, resourceHelperProvider, featureSwitchProvider);
  }

  @Override
  public void injectMembers(TripDetailCostBreakDownView instance) {
    // get() is called on every injection, so whether two views share one helper depends on the
    // provider's own scoping and not on this class.
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  /**
   * These setters are static and assign the field without any check, so they can be called without
   * an injector instance, and a null argument is stored as is.
   */
  public static void injectFormatHelper(TripDetailCostBreakDownView instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectResourceHelper(TripDetailCostBreakDownView instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectFeatureSwitch(TripDetailCostBreakDownView instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
