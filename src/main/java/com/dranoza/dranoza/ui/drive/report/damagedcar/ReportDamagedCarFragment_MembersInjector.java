/*
 * Fills the injectable fields of a ReportDamagedCarFragment from ten providers that are held from
 * construction on. injectMembers fetches one value per provider on every call and passes each to a
 * field setter. The four setters for the shared base fragment run first, then two for the
 * view-model base fragment, then four for fields declared on this fragment. Instances are made
 * only through create, because the constructor is private.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportDamagedCarFragment_MembersInjector implements MembersInjector<ReportDamagedCarFragment> {
  /**
   * All ten provider fields are final and assigned once. None is read before injectMembers runs,
   * so building the injector resolves no dependency.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Only assigns the providers, in parameter order. Pairing a provider with the wrong field would
   * not compile, because each field's provider has its own distinct type.
   */
  private ReportDamagedCarFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static factory that forwards its ten providers unchanged to the private constructor.
   */
  public static MembersInjector<ReportDamagedCarFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    return new ReportDamagedCarFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, intentHelperProvider, imageHelperProvider);
  }

  /**
   * Each get happens right before its setter. A throwing provider therefore leaves the fragment
   * with the earlier fields set and the later ones untouched. Calling injectMembers again
   * overwrites every field with newly fetched values.
   */
  @Override
  public void injectMembers(ReportDamagedCarFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on, the four setters write fields declared on this fragment rather than on its
    // base classes.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * This setter and the three after it are public and static. Each assigns its named field
   * directly without a null check, so a null argument is stored as is.
   */
  public static void injectResourceHelper(ReportDamagedCarFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSoftKeyboardHelper(ReportDamagedCarFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectIntentHelper(ReportDamagedCarFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * Writes imageHelper, the last field that injectMembers sets.
   */
  public static void injectImageHelper(ReportDamagedCarFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
