/*
 * Supplies an RxJava Scheduler from ApplicationModule.provideScheduler. The factory holds only the
 * module, and get() delegates to the static method, which calls it and null-checks the result.
 */
package com.dranoza.dranoza.shared.injection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rx.Scheduler;

public final class ApplicationModule_ProvideSchedulerFactory implements Provider<Scheduler> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideScheduler(module);
  }

  public static ApplicationModule_ProvideSchedulerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSchedulerFactory(module);
  }

  public static Scheduler provideScheduler(ApplicationModule instance) {
    // Which scheduler comes back is decided entirely by the module; nothing here chooses or keeps
    // one.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler());
  }
}
