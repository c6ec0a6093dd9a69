/*
 * Populates twelve dependency fields of an already created FlexReviewAndPayFragment. create stores
 * one provider per dependency, and injectMembers asks each provider for a value and writes it.
 * Four values go through the BaseFragment injector and two through the BaseVmFragment injector,
 * and this class's own static setters write the other six. Every write is a direct field
 * assignment, so code in the fragment that reads these fields must run only after injectMembers
 * has been called.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.ApiServerAuthority;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlexReviewAndPayFragment_MembersInjector implements MembersInjector<FlexReviewAndPayFragment> {
  // Each provider is kept instead of a resolved value, so every injectMembers call runs a fresh
  // get(). Whether that call returns a shared or a new instance is decided by whoever built the
  // provider.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ApiServerAuthority> apiServerAuthorityProvider;

  // Private, so instances come only through create. The parameters line up one to one with the
  // twelve fields.
  private FlexReviewAndPayFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ApiServerAuthority> apiServerAuthorityProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.apiServerAuthorityProvider = apiServerAuthorityProvider;
  }

  // The twelve parameters all have distinct types, so passing them in the wrong order fails to
  // compile instead of silently crossing two dependencies.
  public static MembersInjector<FlexReviewAndPayFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ApiServerAuthority> apiServerAuthorityProvider) {
    return new FlexReviewAndPayFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, formatHelperProvider, timeHelperProvider, softKeyboardHelperProvider, resourceHelperProvider, apiServerAuthorityProvider);
  }

  // The injectors write fields from the most general class to the most specific: BaseFragment
  // first, then BaseVmFragment, then this fragment. Each get() runs just before its own write, so
  // if a provider throws, the fields before it are already set and the fields after it stay
  // untouched.
  @Override
  public void injectMembers(FlexReviewAndPayFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // WebRedirectHelper and AlertDialogHelper belong to the view-model fragment layer, so that
    // layer's injector writes them, not this class.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The remaining six fields are the ones this fragment adds itself, and they are written
    // through the static setters below.
    injectImageHelper(instance, imageHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectApiServerAuthority(instance, apiServerAuthorityProvider.get());
  }

  // The setters are public and static, so another injector can reuse them the same way this class
  // reuses the base injectors, without needing an instance of this injector.
  public static void injectImageHelper(FlexReviewAndPayFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectFormatHelper(FlexReviewAndPayFragment instance,
      FormatHelper formatHelper) {
    // The fragment gets its FormatHelper from this injector, separately from the one
    // FlexReviewAndPayViewModel_Factory passes to the view model. Whether the two are the same
    // object depends on how their providers are scoped.
    instance.formatHelper = formatHelper;
  }

  public static void injectTimeHelper(FlexReviewAndPayFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectSoftKeyboardHelper(FlexReviewAndPayFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectResourceHelper(FlexReviewAndPayFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectApiServerAuthority(FlexReviewAndPayFragment instance,
      ApiServerAuthority apiServerAuthority) {
    // This is the last write in injectMembers, so apiServerAuthority is set only after every other
    // field has been filled.
    instance.apiServerAuthority = apiServerAuthority;
  }
}
