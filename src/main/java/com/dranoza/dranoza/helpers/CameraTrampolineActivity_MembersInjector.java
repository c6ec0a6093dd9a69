/*
 * Fills the @Inject fields of CameraTrampolineActivity from twelve providers passed to create().
 * The first eight serve fields written through BaseActivity_MembersInjector, such as the
 * navigation, logging, tracking and dialog helpers. The last four serve the activity's own
 * cameraHelper, fileHelper, imageHelper and featureSwitch fields, and are written by this class's
 * static inject methods. Each injectMembers call resolves every provider once and assigns the
 * results straight into the instance.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraTrampolineActivity_MembersInjector implements MembersInjector<CameraTrampolineActivity> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<ImageFileHelper> fileHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  // This is a second FeatureSwitch provider. featureSwitchProvider fills the field set through
  // BaseActivity_MembersInjector, while this one fills the activity's own featureSwitch field.
  private final Provider<FeatureSwitch> featureSwitchProvider2;

  private CameraTrampolineActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<CameraHelper> cameraHelperProvider, Provider<ImageFileHelper> fileHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FeatureSwitch> featureSwitchProvider2) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.cameraHelperProvider = cameraHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.featureSwitchProvider2 = featureSwitchProvider2;
  }

  // Argument order must match the constructor exactly. Two parameters share the FeatureSwitch
  // type, so swapping them would still compile.
  public static MembersInjector<CameraTrampolineActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<CameraHelper> cameraHelperProvider, Provider<ImageFileHelper> fileHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FeatureSwitch> featureSwitchProvider2) {
    return new CameraTrampolineActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, alertDialogHelperProvider, cameraHelperProvider, fileHelperProvider, imageHelperProvider, featureSwitchProvider2);
  }

  // The fields handled by BaseActivity_MembersInjector are written before the activity's own.
  // Every provider is queried on each call, so injecting twice produces new objects for any
  // binding that is not scoped.
  @Override
  public void injectMembers(CameraTrampolineActivity instance) {
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    // This call uses this class's injectFeatureSwitch, which targets
    // CameraTrampolineActivity.featureSwitch. It does not touch the field filled earlier through
    // BaseActivity_MembersInjector.
    injectFeatureSwitch(instance, featureSwitchProvider2.get());
  }

  // Assigns the field directly, which compiles because the field is package-private and this class
  // shares its package.
  public static void injectCameraHelper(CameraTrampolineActivity instance, CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  public static void injectFeatureSwitch(CameraTrampolineActivity instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectFileHelper(CameraTrampolineActivity instance,
      ImageFileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectImageHelper(CameraTrampolineActivity instance,
      ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
