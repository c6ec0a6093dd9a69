/*
 * Supplies a LogoutNotifier from ApplicationModule with no other inputs. Each get() goes through
 * provideLogoutNotifier, which calls the module and null-checks the return.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.LogoutNotifier;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideLogoutNotifierFactory implements Provider<LogoutNotifier> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideLogoutNotifierFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LogoutNotifier get() {
    // No instance is kept here, so whether callers share one notifier depends on what the module
    // method returns on each call.
    return provideLogoutNotifier(module);
  }

  public static ApplicationModule_ProvideLogoutNotifierFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideLogoutNotifierFactory(module);
  }

  public static LogoutNotifier provideLogoutNotifier(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutNotifier());
  }
}
