/*
 * Builds MapLocationsManager objects for Dagger by field injection. The newInstance method calls
 * the no-argument constructor. The get method then fills the map helper, feature switch and
 * location notifier fields through the static setters of MapLocationsManager_MembersInjector.
 */
package com.dranoza.dranoza.map;

import com.dranoza.dranoza.api.notifiers.LocationNotifier;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class MapLocationsManager_Factory implements Provider<MapLocationsManager> {
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<LocationNotifier> locationNotifierProvider;

  private MapLocationsManager_Factory(Provider<MapHelper> mapHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LocationNotifier> locationNotifierProvider) {
    this.mapHelperProvider = mapHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.locationNotifierProvider = locationNotifierProvider;
  }

  @Override
  public MapLocationsManager get() {
    // The manager is built before any of the three fields is assigned here, so its constructor
    // cannot use the injected values.
    MapLocationsManager instance = newInstance();
    // Fields are set one provider at a time in this order; if a later provider throws, the
    // instance is not returned and only the earlier fields were set.
    MapLocationsManager_MembersInjector.injectMapHelper(instance, mapHelperProvider.get());
    MapLocationsManager_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    MapLocationsManager_MembersInjector.injectLocationNotifier(instance, locationNotifierProvider.get());
    return instance;
  }

  public static MapLocationsManager_Factory create(Provider<MapHelper> mapHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<LocationNotifier> locationNotifierProvider) {
    return new MapLocationsManager_Factory(mapHelperProvider, featureSwitchProvider, locationNotifierProvider);
  }

  public static MapLocationsManager newInstance() {
    return new MapLocationsManager();
  }
}
