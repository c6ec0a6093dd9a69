/*
 * Sets the map helper, feature switch and location notifier fields on an existing
 * MapLocationsManager. The injectMembers method fetches one value from each stored provider and
 * writes it with the matching static setter. The factory calls those same setters directly after
 * constructing a manager.
 */
package com.dranoza.dranoza.map;

import com.dranoza.dranoza.api.notifiers.LocationNotifier;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MapLocationsManager_MembersInjector implements MembersInjector<MapLocationsManager> {
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<LocationNotifier> locationNotifierProvider;

  private MapLocationsManager_MembersInjector(Provider<MapHelper> mapHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LocationNotifier> locationNotifierProvider) {
    this.mapHelperProvider = mapHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.locationNotifierProvider = locationNotifierProvider;
  }

  public static MembersInjector<MapLocationsManager> create(Provider<MapHelper> mapHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LocationNotifier> locationNotifierProvider) {
    return new MapLocationsManager_MembersInjector(mapHelperProvider, featureSwitchProvider, locationNotifierProvider);
  }

  @Override
  public void injectMembers(MapLocationsManager instance) {
    // Each call overwrites all three fields with fresh provider results, in this order; a provider
    // that throws leaves the later fields untouched.
    injectMapHelper(instance, mapHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectLocationNotifier(instance, locationNotifierProvider.get());
  }

  /**
   * Writes the field directly with no check, so the field must be accessible from this package.
   */
  public static void injectMapHelper(MapLocationsManager instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  public static void injectFeatureSwitch(MapLocationsManager instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectLocationNotifier(MapLocationsManager instance,
      LocationNotifier locationNotifier) {
    instance.locationNotifier = locationNotifier;
  }
}
