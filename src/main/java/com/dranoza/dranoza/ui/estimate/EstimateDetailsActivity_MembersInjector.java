/*
 * Dagger members injector that fills the field-injected dependencies of an EstimateDetailsActivity
 * from eleven providers, held for the injector's lifetime. injectMembers hands seven values to
 * BaseActivity_MembersInjector and two to BaseVmActivity_MembersInjector, whose static methods
 * write them into the instance. It then assigns the two fields this injector writes itself,
 * imageHelper and formatHelper. Each provider is queried once per injectMembers call. An activity
 * must go through injectMembers before any code reads these fields.
 */
package com.dranoza.dranoza.ui.estimate;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type argument ties the injector to EstimateDetailsActivity, so injectMembers accepts only
 * that activity type.
 */
public final class EstimateDetailsActivity_MembersInjector implements MembersInjector<EstimateDetailsActivity> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public EstimateDetailsActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  /**
   * Equivalent to the constructor, but returns the MembersInjector interface, so callers depend
   * only on injectMembers. Each parameter has a different Provider type argument, so a swapped
   * argument fails to compile.
   */
  public static MembersInjector<EstimateDetailsActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    return new EstimateDetailsActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider, formatHelperProvider);
  }

  /**
   * All eleven get() calls happen here, on every injection. A provider that creates new objects
   * therefore gives each injected activity its own instances, while a scoped provider hands the
   * same one to all of them.
   */
  @Override
  public void injectMembers(EstimateDetailsActivity instance) {
    // These seven assignments use BaseActivity_MembersInjector's static helpers, so the fields
    // they set are reached through that injector, not through this class.
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // These two go through BaseVmActivity_MembersInjector instead, writing the fields that helper
    // handles.
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // Only these two assignments use this class's own helpers, which set the fields directly.
    injectImageHelper(instance, imageHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance. It assigns with no null
   * check, so a null argument leaves the field null.
   */
  public static void injectImageHelper(EstimateDetailsActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same pattern as injectImageHelper: a plain assignment with no check, so a second call
   * overwrites the earlier value.
   */
  public static void injectFormatHelper(EstimateDetailsActivity instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }
}
