/*
 * Yields an AlarmManager on request. get() pulls a Context from the injected provider and passes
 * it, with the module, to provideAlarmManager, which delegates to ApplicationModule and runs the
 * value through Dagger's null check.
 */
package com.dranoza.dranoza.shared.injection;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAlarmManagerFactory implements Provider<AlarmManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideAlarmManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAlarmManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAlarmManagerFactory(module, contextProvider);
  }

  public static AlarmManager provideAlarmManager(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null AlarmManager.
    return Preconditions.checkNotNullFromProvides(instance.provideAlarmManager(context));
  }
}
