/*
 * Supplies a Boolean by delegating to ReportDirtyCarViewModel_HiltModules.KeyModule.provide(), and
 * get boxes that result. create always returns the one shared instance, which the nested
 * InstanceHolder builds the first time it is accessed.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

import dagger.internal.Provider;

public final class ReportDirtyCarViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportDirtyCarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportDirtyCarViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ReportDirtyCarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportDirtyCarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
