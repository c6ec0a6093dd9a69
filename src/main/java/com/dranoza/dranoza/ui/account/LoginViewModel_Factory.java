/*
 * Builds LoginViewModel instances from three providers. create stores the providers. Each get call
 * asks each provider for one object and passes the three to newInstance, which calls the view
 * model's constructor, so every get returns a new view model.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.appupdate.AppUpdateHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Provider<LoginViewModel> {
  private final Provider<AppUpdateHelper> appUpdateHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private LoginViewModel_Factory(Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<Tracker> trackerProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appUpdateHelperProvider = appUpdateHelperProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(appUpdateHelperProvider.get(), trackerProvider.get(), resourceHelperProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AppUpdateHelper> appUpdateHelperProvider,
      Provider<Tracker> trackerProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new LoginViewModel_Factory(appUpdateHelperProvider, trackerProvider, resourceHelperProvider);
  }

  /**
   * Public and static, so a caller holding the three objects can build the view model directly
   * without providers; the arguments pass through unchanged and unchecked.
   */
  public static LoginViewModel newInstance(AppUpdateHelper appUpdateHelper, Tracker tracker,
      ResourceHelper resourceHelper) {
    return new LoginViewModel(appUpdateHelper, tracker, resourceHelper);
  }
}
