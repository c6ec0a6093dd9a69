/*
 * Fills a ReviewAndUpdateFragment's dependency fields from twelve providers. create stores the
 * providers once. Each injectMembers call then asks every provider for a value and writes it into
 * the fragment in three groups. The four base-fragment fields go through
 * BaseFragment_MembersInjector. The two view-model-fragment fields go through
 * BaseVmFragment_MembersInjector. The six fields declared on the fragment itself go through this
 * class's own static setters. Those setters are public, so code can set a single field without
 * building the whole injector.
 */
package com.dranoza.dranoza.ui.book.review.reviewandupdate;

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

/**
 * Instances never change after construction, so one injector can fill any number of fragments.
 * Each fill calls every provider's get() again, so whether two fragments share a helper depends
 * only on the providers given to create.
 */
public final class ReviewAndUpdateFragment_MembersInjector implements MembersInjector<ReviewAndUpdateFragment> {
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

  /**
   * Private so create is the only entry point. Every parameter type differs, so passing providers
   * in the wrong order fails to compile instead of wiring the wrong helper.
   */
  private ReviewAndUpdateFragment_MembersInjector(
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

  /**
   * Only wraps the twelve providers and calls none of them, so nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<ReviewAndUpdateFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ReviewAndUpdateFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider, formatHelperProvider, imageHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(ReviewAndUpdateFragment instance) {
    // Base-fragment fields are set first, then view-model-fragment fields, then this fragment's
    // own. If any provider's get() throws, the exception leaves this method at that line and every
    // later field stays unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two fields belong to the view-model fragment layer, so their setters live in
    // BaseVmFragment_MembersInjector rather than here.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The last six fields are written by the setters below, which assign straight into the
    // fragment's fields.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so ReviewAndUpdateFragment must keep timeHelper non-private and
   * assignable from TimeHelper, or this class stops compiling.
   */
  public static void injectTimeHelper(ReviewAndUpdateFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectFormatHelper(ReviewAndUpdateFragment instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectImageHelper(ReviewAndUpdateFragment instance,
      ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectResourceHelper(ReviewAndUpdateFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSoftKeyboardHelper(ReviewAndUpdateFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  /**
   * Same direct assignment as the other setters. Nothing here checks the argument, so a null is
   * stored as is.
   */
  public static void injectAccountRepository(ReviewAndUpdateFragment instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
