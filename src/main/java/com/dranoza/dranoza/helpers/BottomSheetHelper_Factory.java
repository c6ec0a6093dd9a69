/*
 * Supplies BottomSheetHelper to Dagger from a ResourceHelper. create() captures the ResourceHelper
 * provider, and every get() resolves it and hands it to newInstance. A new BottomSheetHelper is
 * constructed per get() call; this factory keeps no instance.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BottomSheetHelper_Factory implements Provider<BottomSheetHelper> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private BottomSheetHelper_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public BottomSheetHelper get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static BottomSheetHelper_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new BottomSheetHelper_Factory(resourceHelperProvider);
  }

  public static BottomSheetHelper newInstance(ResourceHelper resourceHelper) {
    return new BottomSheetHelper(resourceHelper);
  }
}
