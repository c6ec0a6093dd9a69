package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

/**
 * Builds a new PushSettingsRepository on every get() from three providers; no instance is cached.
 */
@SuppressWarnings("unchecked")
public final class PushSettingsRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider timeHelperProvider;

  private PushSettingsRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider timeHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * The order must match newInstance: REST adapter, resource, time. Providers are raw, so a mix-up
   * compiles and only shows as ClassCastException at get().
   */
  public static PushSettingsRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider, Provider timeHelperProvider) {
    return new PushSettingsRepository_Factory(restAdapterHelperProvider, resourceHelperProvider, timeHelperProvider);
  }

  public static PushSettingsRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper, TimeHelper timeHelper) {
    return new PushSettingsRepository(restAdapterHelper, resourceHelper, timeHelper);
  }

  @Override
  public PushSettingsRepository get() {
    PushSettingsRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (TimeHelper)timeHelperProvider.get());
    return instance;
  }
}
