/*
 * Fills an AccountProblemActivity's eight dependency fields from Dagger providers. create stores
 * the providers in a MembersInjector. injectMembers takes one value from each provider and hands
 * it to the matching static setter. No base-class injector is called, so every field is set by
 * this class's own setters, and all eight fields must be writable from this package.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Implements MembersInjector, so injection works on an activity instance that already exists
 * rather than creating one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountProblemActivity_MembersInjector implements
    MembersInjector<AccountProblemActivity> {
  // The eight provider fields are read only in injectMembers, and each is asked for a new value
  // every time injection runs.
  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // Private; create is the only entry point and passes the providers positionally into the
  // matching fields.
  private AccountProblemActivity_MembersInjector(
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<DialerHelper> dialerHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.trackerProvider = trackerProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  // Returns a MembersInjector that holds these eight providers; no provider is called until
  // injectMembers.
  public static MembersInjector<AccountProblemActivity> create(
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<DialerHelper> dialerHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<Tracker> trackerProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new AccountProblemActivity_MembersInjector(webRedirectHelperProvider, loggingHelperProvider, dialerHelperProvider, logoutNotifierProvider, trackerProvider, formatHelperProvider, resourceHelperProvider, alertDialogHelperProvider);
  }

  // The static setters assign one field each without a null check, so a null from a provider ends
  // up in the activity unchanged.
  public static void injectAlertDialogHelper(AccountProblemActivity instance,
      AlertDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  public static void injectDialerHelper(AccountProblemActivity instance,
      DialerHelper dialerHelper) {
    instance.dialerHelper = dialerHelper;
  }

  public static void injectFormatHelper(AccountProblemActivity instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectLoggingHelper(AccountProblemActivity instance,
      LoggingHelper loggingHelper) {
    instance.loggingHelper = loggingHelper;
  }

  public static void injectLogoutNotifier(AccountProblemActivity instance,
      LogoutNotifier logoutNotifier) {
    instance.logoutNotifier = logoutNotifier;
  }

  public static void injectResourceHelper(AccountProblemActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Unlike the other setters, this one fits its signature on a single line; it behaves the same
  // way and sets only the tracker field.
  public static void injectTracker(AccountProblemActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectWebRedirectHelper(AccountProblemActivity instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }

  // Assigns in the order webRedirectHelper, loggingHelper, dialerHelper, logoutNotifier, tracker,
  // formatHelper, resourceHelper, alertDialogHelper. If a provider throws, the fields after it
  // stay unset.
  @Override
  public void injectMembers(AccountProblemActivity instance) {
    // The provider is resolved just before its setter runs, so a failure in a later provider does
    // not undo assignments already made.
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    injectLoggingHelper(instance, loggingHelperProvider.get());
    injectDialerHelper(instance, dialerHelperProvider.get());
    injectLogoutNotifier(instance, logoutNotifierProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
  }
}
