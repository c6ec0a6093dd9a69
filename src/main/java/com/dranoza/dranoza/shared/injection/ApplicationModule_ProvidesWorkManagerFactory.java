/*
 * Supplies WorkManager: each get() first asks contextProvider for a Context and then hands it to
 * the module's providesWorkManager. Whether callers share one instance is therefore up to the
 * module and its scoping. A null result is rejected with a NullPointerException by
 * checkNotNullFromProvides.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesWorkManagerFactory implements Provider<WorkManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidesWorkManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return providesWorkManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidesWorkManagerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager providesWorkManager(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesWorkManager(context));
  }
}
