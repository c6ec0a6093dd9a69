/*
 * Fills the injected fields of an UpdateReservationFragment from twelve Dagger providers that are
 * stored at construction. injectMembers pulls one value per provider at call time. It sends the
 * first four values to BaseFragment's static setters and the next two to BaseVmFragment's. The
 * remaining six go to this class's own static setters, which assign the fragment's fields
 * directly. Alongside the helpers, the fragment also receives an AccountRepository through the
 * same path.
 */
package com.dranoza.dranoza.ui.book.review.update;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class UpdateReservationFragment_MembersInjector implements MembersInjector<UpdateReservationFragment> {
  // Providers rather than instances are held, so each injectMembers call fetches fresh values
  // subject to each provider's scope.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  // Private: only create builds an injector, passing the twelve providers in parameter order.
  private UpdateReservationFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  // Each of the twelve parameter types is distinct, so a reordered call does not compile. Each
  // call builds a separate injector.
  public static MembersInjector<UpdateReservationFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new UpdateReservationFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider, formatHelperProvider, imageHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateReservationFragment instance) {
    // Order is fixed: BaseFragment's four fields, then BaseVmFragment's two, then this fragment's
    // six. Each value is fetched just before it is assigned, so an exception from any provider
    // leaves every later field unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The subclass's own fields are set through the static setters below, which other code can
    // also call to set one field in isolation.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  // Direct assignment, so timeHelper must not be private in UpdateReservationFragment. Null is
  // stored without complaint.
  public static void injectTimeHelper(UpdateReservationFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  // Replaces any earlier formatHelper. A later injectMembers call overwrites it again.
  public static void injectFormatHelper(UpdateReservationFragment instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  // Writes imageHelper directly with no validation or copy of the argument.
  public static void injectImageHelper(UpdateReservationFragment instance,
      ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  // Same pattern as the other setters: one field, one assignment, no return value.
  public static void injectResourceHelper(UpdateReservationFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Writes softKeyboardHelper directly. The fragment sees the value right away because no provider
  // is involved.
  public static void injectSoftKeyboardHelper(UpdateReservationFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  // Sets the repository field and nothing else. It is the last field injectMembers writes, so it
  // stays unset if any earlier provider throws.
  public static void injectAccountRepository(UpdateReservationFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
