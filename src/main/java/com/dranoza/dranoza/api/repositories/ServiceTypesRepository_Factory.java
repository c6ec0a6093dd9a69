/*
 * Supplies ServiceTypesRepository instances to Dagger from three providers: a time helper, a REST
 * adapter helper and a resource helper. get() resolves each provider and hands the results to
 * newInstance(), which calls the repository constructor. create() only wraps the providers.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceTypesRepository_Factory implements Factory<ServiceTypesRepository> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  public ServiceTypesRepository_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ServiceTypesRepository get() {
    // Every call queries all three providers again and constructs a new repository; no instance is
    // cached here.
    return newInstance(timeHelperProvider.get(), restAdapterHelperProvider.get(), resourceHelperProvider.get());
  }

  public static ServiceTypesRepository_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ServiceTypesRepository_Factory(timeHelperProvider, restAdapterHelperProvider, resourceHelperProvider);
  }

  public static ServiceTypesRepository newInstance(TimeHelper timeHelper,
      RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper) {
    // Arguments follow the same time, REST, resource order as get() and create().
    return new ServiceTypesRepository(timeHelper, restAdapterHelper, resourceHelper);
  }
}
