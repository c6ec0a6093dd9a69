/*
 * Fills the injected fields of a DayPickerWidgetFragment. Five providers are held, one for each
 * dependency. The first four go to fields declared on the shared base fragment, through
 * BaseFragment_MembersInjector, and the last fills the fragment's own timeHelper. Each
 * injectMembers call reads every provider again, so injecting twice may hand out different
 * objects. The fragment's onCreate builds its adapter from timeHelper, so injection has to finish
 * before that runs.
 */
package com.dranoza.dranoza.widgets.daypicker;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DayPickerWidgetFragment_MembersInjector implements MembersInjector<DayPickerWidgetFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private DayPickerWidgetFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  public static MembersInjector<DayPickerWidgetFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new DayPickerWidgetFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(DayPickerWidgetFragment instance) {
    // The base-class fields are set first, in the same order as the constructor's arguments.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the field on the fragment is not
   * private.
   */
  public static void injectTimeHelper(DayPickerWidgetFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}
