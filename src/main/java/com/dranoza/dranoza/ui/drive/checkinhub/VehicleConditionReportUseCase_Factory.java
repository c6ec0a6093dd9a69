/*
 * Supplies VehicleConditionReportUseCase objects, a type CheckInHubViewModel_Factory takes as a
 * dependency, by combining an Android Context with a PersistenceHelper.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

import android.content.Context;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.internal.Provider;

public final class VehicleConditionReportUseCase_Factory implements Provider<VehicleConditionReportUseCase> {
  /**
   * Which Context is supplied is decided by whatever binding feeds this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private VehicleConditionReportUseCase_Factory(Provider<Context> contextProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    this.contextProvider = contextProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  @Override
  public VehicleConditionReportUseCase get() {
    // Each call resolves both providers and constructs a new use case. Any sharing of one instance
    // has to come from scoping applied outside this class.
    return newInstance(contextProvider.get(), persistenceHelperProvider.get());
  }

  public static VehicleConditionReportUseCase_Factory create(Provider<Context> contextProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new VehicleConditionReportUseCase_Factory(contextProvider, persistenceHelperProvider);
  }

  public static VehicleConditionReportUseCase newInstance(Context context,
      PersistenceHelper persistenceHelper) {
    return new VehicleConditionReportUseCase(context, persistenceHelper);
  }
}
