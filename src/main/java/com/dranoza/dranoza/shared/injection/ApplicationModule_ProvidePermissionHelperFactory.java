/*
 * Gives the graph a PermissionsHelper taken from ApplicationModule.providePermissionHelper, with
 * no dependencies. get() delegates to the static method, which null-checks the module's result.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePermissionHelperFactory implements Provider<PermissionsHelper> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidePermissionHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PermissionsHelper get() {
    return providePermissionHelper(module);
  }

  public static ApplicationModule_ProvidePermissionHelperFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePermissionHelperFactory(module);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws here rather than letting a
   * null helper reach injection.
   */
  public static PermissionsHelper providePermissionHelper(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionHelper());
  }
}
