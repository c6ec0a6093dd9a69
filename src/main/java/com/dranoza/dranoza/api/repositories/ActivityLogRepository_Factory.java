/*
 * Builds ActivityLogRepository objects from a RestAdapterHelper provider and a WorkManagerHelper
 * provider. create stores both providers, and each get resolves them and hands them to
 * newInstance, returning a new repository on every call.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.WorkManagerHelper;

import dagger.internal.Provider;

public final class ActivityLogRepository_Factory implements Provider<ActivityLogRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<WorkManagerHelper> workManagerHelperProvider;

  private ActivityLogRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.workManagerHelperProvider = workManagerHelperProvider;
  }

  /**
   * Resolves the REST helper before the work manager helper, and keeps nothing between calls.
   */
  @Override
  public ActivityLogRepository get() {
    return newInstance(restAdapterHelperProvider.get(), workManagerHelperProvider.get());
  }

  public static ActivityLogRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<WorkManagerHelper> workManagerHelperProvider) {
    return new ActivityLogRepository_Factory(restAdapterHelperProvider, workManagerHelperProvider);
  }

  /**
   * Constructs the repository from two ready instances without going through the providers.
   */
  public static ActivityLogRepository newInstance(RestAdapterHelper restAdapterHelper,
      WorkManagerHelper workManagerHelper) {
    return new ActivityLogRepository(restAdapterHelper, workManagerHelper);
  }
}
