/*
 * Fills the dependency fields of a ReviewAndPayFragment after the fragment already exists, because
 * Android creates fragments itself and constructor injection is not available to them. create
 * captures fourteen providers. injectMembers then asks each provider for a value and writes it
 * into the fragment. The first six values are set through BaseFragment_MembersInjector and
 * BaseVmFragment_MembersInjector, and the remaining eight through this class's own static inject
 * methods, which assign the fragment's fields directly.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

import com.dranoza.dranoza.api.googleapi.gpay.GPayHelper;
import com.dranoza.dranoza.api.rest.AdyenNotifier;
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

/**
 * Keeps one provider per injected field; the field order mirrors the order of assignment in
 * injectMembers.
 */
public final class ReviewAndPayFragment_MembersInjector implements MembersInjector<ReviewAndPayFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<AdyenNotifier> adyenNotifierProvider;

  private final Provider<ApiServerAuthority> apiServerAuthorityProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<GPayHelper> gPayHelperProvider;

  /**
   * Private so the only way to build the injector is create, which takes the providers in the same
   * order.
   */
  private ReviewAndPayFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<ApiServerAuthority> apiServerAuthorityProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GPayHelper> gPayHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.adyenNotifierProvider = adyenNotifierProvider;
    this.apiServerAuthorityProvider = apiServerAuthorityProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on this class.
   */
  public static MembersInjector<ReviewAndPayFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<AdyenNotifier> adyenNotifierProvider,
      Provider<ApiServerAuthority> apiServerAuthorityProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<GPayHelper> gPayHelperProvider) {
    // Each call builds a new injector holding the given providers as they are.
    return new ReviewAndPayFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, adyenNotifierProvider, apiServerAuthorityProvider, imageHelperProvider, formatHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, timeHelperProvider, gPayHelperProvider);
  }

  /**
   * Each static inject method is a plain field write with no checks, so passing null stores null.
   * They are public so other code can set a single field, in the same way this class reuses
   * BaseFragment_MembersInjector's methods.
   */
  public static void injectAdyenNotifier(ReviewAndPayFragment instance,
      AdyenNotifier adyenNotifier) {
    instance.adyenNotifier = adyenNotifier;
  }

  public static void injectApiServerAuthority(ReviewAndPayFragment instance,
      ApiServerAuthority apiServerAuthority) {
    instance.apiServerAuthority = apiServerAuthority;
  }

  public static void injectFormatHelper(ReviewAndPayFragment instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  /**
   * The fragment and ReviewAndPayViewModel both receive a GPayHelper, each from its own provider;
   * whether they share one object depends on that binding's scope.
   */
  public static void injectGPayHelper(ReviewAndPayFragment instance, GPayHelper gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }

  public static void injectImageHelper(ReviewAndPayFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectResourceHelper(ReviewAndPayFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSoftKeyboardHelper(ReviewAndPayFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectTimeHelper(ReviewAndPayFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * Runs in base-first order: the BaseFragment fields, then the BaseVmFragment fields, then this
   * fragment's own. Each provider is asked once per call, so injecting the same fragment twice
   * asks again and overwrites every field.
   */
  @Override
  public void injectMembers(ReviewAndPayFragment instance) {
    // These four values are handed to BaseFragment_MembersInjector's static methods, so any change
    // to how those fields are set there also applies to this fragment.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // WebRedirectHelper and AlertDialogHelper go through BaseVmFragment_MembersInjector in the
    // same way.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on each value is stored by this class's own static methods. A provider that throws
    // leaves the fragment with the earlier fields set and the later ones untouched.
    injectAdyenNotifier(instance, adyenNotifierProvider.get());
    injectApiServerAuthority(instance, apiServerAuthorityProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectGPayHelper(instance, gPayHelperProvider.get());
  }
}
