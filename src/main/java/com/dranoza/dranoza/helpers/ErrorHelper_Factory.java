/*
 * Dagger provider for ErrorHelper, which depends on a BottomSheetHelper, a ResourceHelper and a
 * TimeHelper. create only keeps the providers. get() resolves each of them on every call and
 * builds a fresh ErrorHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class ErrorHelper_Factory implements Provider<ErrorHelper> {
  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private ErrorHelper_Factory(Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ErrorHelper get() {
    // Positional order is bottom sheet helper, resource helper, time helper, matching newInstance
    // and the ErrorHelper constructor.
    return newInstance(bottomSheetHelperProvider.get(), resourceHelperProvider.get(), timeHelperProvider.get());
  }

  public static ErrorHelper_Factory create(Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider) {
    return new ErrorHelper_Factory(bottomSheetHelperProvider, resourceHelperProvider, timeHelperProvider);
  }

  /**
   * Static so the helper can be built directly from ready dependencies without providers.
   */
  public static ErrorHelper newInstance(BottomSheetHelper bottomSheetHelper,
      ResourceHelper resourceHelper, TimeHelper timeHelper) {
    return new ErrorHelper(bottomSheetHelper, resourceHelper, timeHelper);
  }
}
