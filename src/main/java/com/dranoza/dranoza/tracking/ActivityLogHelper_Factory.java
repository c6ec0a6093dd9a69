/*
 * Creates ActivityLogHelper instances for injection, each wrapping an ActivityLogRepository taken
 * from the provider given to create.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.api.repositories.ActivityLogRepository;

import dagger.internal.Provider;

public final class ActivityLogHelper_Factory implements Provider<ActivityLogHelper> {
  private final Provider<ActivityLogRepository> activityLogRepositoryProvider;

  private ActivityLogHelper_Factory(
      Provider<ActivityLogRepository> activityLogRepositoryProvider) {
    this.activityLogRepositoryProvider = activityLogRepositoryProvider;
  }

  @Override
  public ActivityLogHelper get() {
    // Returns a new ActivityLogHelper on each call. The repository is requested from its provider
    // each time, so whether helpers share one repository is up to that provider.
    return newInstance(activityLogRepositoryProvider.get());
  }

  public static ActivityLogHelper_Factory create(
      Provider<ActivityLogRepository> activityLogRepositoryProvider) {
    return new ActivityLogHelper_Factory(activityLogRepositoryProvider);
  }

  public static ActivityLogHelper newInstance(ActivityLogRepository activityLogRepository) {
    return new ActivityLogHelper(activityLogRepository);
  }
}
