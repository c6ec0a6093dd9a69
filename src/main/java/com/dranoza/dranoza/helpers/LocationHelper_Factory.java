/*
 * Supplies LocationHelper objects to Dagger from five providers: Context, PermissionsHelper,
 * ResourceHelper, FeatureSwitch and FusedLocationRepository. create stores the providers without
 * resolving them. Each get() fetches all five values and passes them through newInstance to the
 * constructor. The factory keeps no built instance, so every get() returns a new LocationHelper.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.api.repositories.FusedLocationRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.internal.Provider;

public final class LocationHelper_Factory implements Provider<LocationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Stored as a provider like the others, so the location repository is obtained only when get()
   * builds a helper.
   */
  private final Provider<FusedLocationRepository> locationRepositoryProvider;

  private LocationHelper_Factory(Provider<Context> contextProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public LocationHelper get() {
    // Values go by position: context, permissions helper, resource helper, feature switch,
    // location repository. This must match newInstance and the LocationHelper constructor.
    return newInstance(contextProvider.get(), permissionsHelperProvider.get(), resourceHelperProvider.get(), featureSwitchProvider.get(), locationRepositoryProvider.get());
  }

  public static LocationHelper_Factory create(Provider<Context> contextProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider) {
    // Only wraps the providers; none is called here.
    return new LocationHelper_Factory(contextProvider, permissionsHelperProvider, resourceHelperProvider, featureSwitchProvider, locationRepositoryProvider);
  }

  /**
   * Static so a LocationHelper can be built directly from five ready dependencies without
   * providers.
   */
  public static LocationHelper newInstance(Context context, PermissionsHelper permissionsHelper,
      ResourceHelper resourceHelper, FeatureSwitch featureSwitch,
      FusedLocationRepository locationRepository) {
    return new LocationHelper(context, permissionsHelper, resourceHelper, featureSwitch, locationRepository);
  }
}
