/*
 * Fills four dependency fields of a generic BaseFragment from stored providers. create keeps the
 * providers. injectMembers resolves each one and hands the value to a static setter that assigns
 * the field on the fragment. The type parameter T only carries through to match BaseFragment<T>;
 * no code here depends on it.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BaseFragment_MembersInjector<T> implements MembersInjector<BaseFragment<T>> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private BaseFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  /**
   * Generic factory, so the same injector shape serves a BaseFragment of any T. T is fixed by the
   * caller's target type.
   */
  public static <T> MembersInjector<BaseFragment<T>> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider) {
    return new BaseFragment_MembersInjector<T>(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider);
  }

  /**
   * Calls get on the four providers in the order navigation, logging, tracker, permissions, and
   * assigns each result. Nothing is cached between calls.
   */
  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    injectLoggingHelper(instance, loggingHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
  }

  /**
   * The static setters let one field be set without touching the other three.
   */
  public static <T> void injectAppNavigationHelper(
      BaseFragment<T> instance, AppNavigationHelper appNavigationHelper) {
    instance.appNavigationHelper = appNavigationHelper;
  }

  public static <T> void injectLoggingHelper(BaseFragment<T> instance,
      LoggingHelper loggingHelper) {
    instance.loggingHelper = loggingHelper;
  }

  public static <T> void injectTracker(BaseFragment<T> instance,
      Tracker tracker) {
    instance.tracker = tracker;
  }

  public static <T> void injectPermissionsHelper(BaseFragment<T> instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }
}
