/*
 * Fills the injected fields of a LocationDetailFragment from twelve providers stored by create.
 * injectMembers first sets four fields through BaseFragment_MembersInjector and then eight
 * fragment fields through the static inject methods in this class, each of which only assigns one
 * field. The static methods can also be called on their own to set a single field without a
 * provider. Each injectMembers call asks every provider again, so injecting the same fragment
 * twice may hand it new objects unless those providers are scoped.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationDetailFragment_MembersInjector implements MembersInjector {
  /**
   * Each field holds the provider for the dependency of the matching name. All of them are untyped
   * Provider, so the type is checked only by the casts in injectMembers.
   */
  private final Provider appNavigationHelperProvider;

  private final Provider loggingHelperProvider;

  private final Provider trackerProvider;

  private final Provider permissionsHelperProvider;

  private final Provider locationHeaderProvider;

  private final Provider imageHelperProvider;

  private final Provider rateHelperProvider;

  private final Provider formatHelperProvider;

  private final Provider timeHelperProvider;

  private final Provider featureSwitchProvider;

  private final Provider resourceHelperProvider;

  private final Provider reverseGeocodeRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private LocationDetailFragment_MembersInjector(Provider appNavigationHelperProvider,
      Provider loggingHelperProvider, Provider trackerProvider,
      Provider permissionsHelperProvider, Provider locationHeaderProvider,
      Provider imageHelperProvider, Provider rateHelperProvider,
      Provider formatHelperProvider, Provider timeHelperProvider,
      Provider featureSwitchProvider, Provider resourceHelperProvider,
      Provider reverseGeocodeRepositoryProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationHeaderProvider = locationHeaderProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.rateHelperProvider = rateHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
  }

  /**
   * Returns the plain MembersInjector type. Provider order here must match the constructor's,
   * because all twelve parameters share the type Provider. A swapped pair would compile and fail
   * only as a ClassCastException inside injectMembers.
   */
  public static MembersInjector create(Provider appNavigationHelperProvider,
      Provider loggingHelperProvider, Provider trackerProvider,
      Provider permissionsHelperProvider, Provider locationHeaderProvider,
      Provider imageHelperProvider, Provider rateHelperProvider,
      Provider formatHelperProvider, Provider timeHelperProvider,
      Provider featureSwitchProvider, Provider resourceHelperProvider,
      Provider reverseGeocodeRepositoryProvider) {
    return new LocationDetailFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, locationHeaderProvider, imageHelperProvider, rateHelperProvider, formatHelperProvider, timeHelperProvider, featureSwitchProvider, resourceHelperProvider, reverseGeocodeRepositoryProvider);
  }

  /**
   * Each static inject method is a plain field assignment. The target field must be reachable from
   * this package, and a null argument is stored as it is.
   */
  public static void injectFeatureSwitch(LocationDetailFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectFormatHelper(LocationDetailFragment instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectImageHelper(LocationDetailFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectLocationHeader(LocationDetailFragment instance,
      LocationHeader locationHeader) {
    instance.locationHeader = locationHeader;
  }

  public static void injectRateHelper(LocationDetailFragment instance, RateHelper rateHelper) {
    instance.rateHelper = rateHelper;
  }

  public static void injectResourceHelper(LocationDetailFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectReverseGeocodeRepository(LocationDetailFragment instance,
      ReverseGeocodeRepository reverseGeocodeRepository) {
    instance.reverseGeocodeRepository = reverseGeocodeRepository;
  }

  public static void injectTimeHelper(LocationDetailFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * Providers are queried in this order. If one throws, injection stops with the earlier fields
   * already set and the later ones left untouched.
   */
  public void injectMembers(LocationDetailFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, (AppNavigationHelper) appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, (LoggingHelper) loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, (Tracker) trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, (PermissionsHelper) permissionsHelperProvider.get());
    injectLocationHeader(instance, (LocationHeader) locationHeaderProvider.get());
    injectImageHelper(instance, (ImageHelper) imageHelperProvider.get());
    injectRateHelper(instance, (RateHelper) rateHelperProvider.get());
    injectFormatHelper(instance, (FormatHelper) formatHelperProvider.get());
    injectTimeHelper(instance, (TimeHelper) timeHelperProvider.get());
    injectFeatureSwitch(instance, (FeatureSwitch) featureSwitchProvider.get());
    injectResourceHelper(instance, (ResourceHelper) resourceHelperProvider.get());
    injectReverseGeocodeRepository(instance, (ReverseGeocodeRepository) reverseGeocodeRepositoryProvider.get());
  }

  /**
   * This bridges the untyped MembersInjector interface. Passing anything other than a
   * LocationDetailFragment throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((LocationDetailFragment) instance);
  }
}
