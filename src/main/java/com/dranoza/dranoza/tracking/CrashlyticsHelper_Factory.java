/*
 * Creates a CrashlyticsHelper for injection whose FirebaseCustomParamsUseCase dependency is handed
 * over as a Lazy rather than as a resolved object.
 */
package com.dranoza.dranoza.tracking;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class CrashlyticsHelper_Factory implements Provider<CrashlyticsHelper> {
  private final Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider;

  private CrashlyticsHelper_Factory(
      Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider) {
    this.firebaseUseCaseProvider = firebaseUseCaseProvider;
  }

  @Override
  public CrashlyticsHelper get() {
    // DoubleCheck.lazy defers the provider call until the helper first reads the Lazy and returns
    // the same use case on later reads. Each get makes a new Lazy, so this memoizing is per
    // helper.
    return newInstance(DoubleCheck.lazy(firebaseUseCaseProvider));
  }

  public static CrashlyticsHelper_Factory create(
      Provider<FirebaseCustomParamsUseCase> firebaseUseCaseProvider) {
    return new CrashlyticsHelper_Factory(firebaseUseCaseProvider);
  }

  public static CrashlyticsHelper newInstance(
      Lazy<FirebaseCustomParamsUseCase> firebaseUseCaseLazy) {
    return new CrashlyticsHelper(firebaseUseCaseLazy);
  }
}
