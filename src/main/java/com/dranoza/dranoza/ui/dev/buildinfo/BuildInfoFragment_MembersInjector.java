/*
 * Fills a BuildInfoFragment's injectable fields from six providers. create captures the providers.
 * injectMembers then takes one value from each provider per call. The four base-fragment fields
 * are set through BaseFragment_MembersInjector, and then the static setters here write the
 * fragment's own feature switch and help center repository.
 */
package com.dranoza.dranoza.ui.dev.buildinfo;

import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BuildInfoFragment_MembersInjector implements MembersInjector<BuildInfoFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to build this injector. The providers
   * are held unchanged for every later injection.
   */
  private BuildInfoFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  public static MembersInjector<BuildInfoFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    return new BuildInfoFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, featureSwitchProvider, helpCenterRepositoryProvider);
  }

  @Override
  public void injectMembers(BuildInfoFragment instance) {
    // Superclass fields are filled through the base fragment injector, which holds the field
    // access. This class only supplies the values from its own providers.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The fragment's own fields are set last. Calling injectMembers again replaces both with new
    // results from the providers.
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectHelpCenterRepository(instance, helpCenterRepositoryProvider.get());
  }

  public static void injectFeatureSwitch(BuildInfoFragment instance, FeatureSwitch featureSwitch) {
    // The field is written directly, so featureSwitch must stay non-private on BuildInfoFragment
    // and visible to this package. Null is stored as is.
    instance.featureSwitch = featureSwitch;
  }

  public static void injectHelpCenterRepository(BuildInfoFragment instance,
      HelpCenterRepository helpCenterRepository) {
    // This is the same direct write for helpCenterRepository, with no check on the value passed
    // in.
    instance.helpCenterRepository = helpCenterRepository;
  }
}
