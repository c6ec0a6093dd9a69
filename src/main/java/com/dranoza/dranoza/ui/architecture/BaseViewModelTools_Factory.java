/*
 * Builds BaseViewModelTools from four providers: a tracker, an Rx scheduler factory, a resource
 * helper and a bottom sheet helper. create wraps the providers, get pulls one value from each and
 * hands them to newInstance, and newInstance calls the constructor.
 * PaymentSelectionViewModel_Factory takes this bundle as one of the inputs it passes to its view
 * model.
 */
package com.dranoza.dranoza.ui.architecture;

import com.dranoza.dranoza.helpers.BottomSheetHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModelTools_Factory implements Provider<BaseViewModelTools> {
  // Values are taken from these only inside get, so building the factory resolves nothing.
  private final Provider<Tracker> trackerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  private BaseViewModelTools_Factory(Provider<Tracker> trackerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
  }

  @Override
  public BaseViewModelTools get() {
    // Each call builds a new BaseViewModelTools; the argument order must match the constructor.
    return newInstance(trackerProvider.get(), rxSchedulerFactoryProvider.get(), resourceHelperProvider.get(), bottomSheetHelperProvider.get());
  }

  // The only way to obtain the factory, since the constructor is private.
  public static BaseViewModelTools_Factory create(Provider<Tracker> trackerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    return new BaseViewModelTools_Factory(trackerProvider, rxSchedulerFactoryProvider, resourceHelperProvider, bottomSheetHelperProvider);
  }

  // Constructs the bundle directly from values already obtained.
  public static BaseViewModelTools newInstance(Tracker tracker,
      RxSchedulerFactory rxSchedulerFactory, ResourceHelper resourceHelper,
      BottomSheetHelper bottomSheetHelper) {
    return new BaseViewModelTools(tracker, rxSchedulerFactory, resourceHelper, bottomSheetHelper);
  }
}
