/*
 * Serves the boolean from FeedbackBottomDialogViewModel_HiltModules.KeyModule.provide as a Dagger
 * Provider, and every call to create returns one shared instance.
 */
package com.dranoza.dranoza.ui.shared;

import dagger.internal.Provider;

public final class FeedbackBottomDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FeedbackBottomDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FeedbackBottomDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM sets up INSTANCE only when this nested class is first used, so create()
   * needs no lock and still returns a single object.
   */
  public static final class InstanceHolder {
    static final FeedbackBottomDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackBottomDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
