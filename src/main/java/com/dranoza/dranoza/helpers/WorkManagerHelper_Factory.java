/*
 * Supplies WorkManagerHelper instances, each wrapping the WorkManager returned by its provider.
 */
package com.dranoza.dranoza.helpers;

import androidx.work.WorkManager;

import dagger.internal.Provider;

public final class WorkManagerHelper_Factory implements Provider<WorkManagerHelper> {
  private final Provider<WorkManager> workManagerProvider;

  private WorkManagerHelper_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkManagerHelper get() {
    // The WorkManager is resolved per call; whether calls share one instance depends on the
    // provider's binding.
    return newInstance(workManagerProvider.get());
  }

  public static WorkManagerHelper_Factory create(Provider<WorkManager> workManagerProvider) {
    return new WorkManagerHelper_Factory(workManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a WorkManager.
   */
  public static WorkManagerHelper newInstance(WorkManager workManager) {
    return new WorkManagerHelper(workManager);
  }
}
