/*
 * Fills the injectable fields of a CleanCarHubFragment from eight Dagger providers. create stores
 * the providers, and injectMembers resolves each one in turn and hands the value to a setter. The
 * first six go through BaseFragment_MembersInjector and BaseVmFragment_MembersInjector, and the
 * last two through this class's static setters, which assign the fragment's fields directly.
 * Unlike the fuel report fragment, this one takes a SoftKeyboardHelper and no ResourceHelper or
 * IntentHelper.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds only providers, so a single instance can inject many fragments, and each injection
 * resolves fresh values.
 */
public final class CleanCarHubFragment_MembersInjector implements MembersInjector<CleanCarHubFragment> {
    private final Provider<AppNavigationHelper> appNavigationHelperProvider;

    private final Provider<LoggingHelper> loggingHelperProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<PermissionsHelper> permissionsHelperProvider;

    private final Provider<WebRedirectHelper> webRedirectHelperProvider;

    private final Provider<AlertDialogHelper> alertDialogHelperProvider;

    private final Provider<ImageHelper> imageHelperProvider;

    private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

    private CleanCarHubFragment_MembersInjector(
            Provider<AppNavigationHelper> appNavigationHelperProvider,
            Provider<LoggingHelper> loggingHelperProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsHelper> permissionsHelperProvider,
            Provider<WebRedirectHelper> webRedirectHelperProvider,
            Provider<AlertDialogHelper> alertDialogHelperProvider,
            Provider<ImageHelper> imageHelperProvider,
            Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
        this.appNavigationHelperProvider = appNavigationHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.trackerProvider = trackerProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.webRedirectHelperProvider = webRedirectHelperProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
        this.imageHelperProvider = imageHelperProvider;
        this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    }

    public static MembersInjector<CleanCarHubFragment> create(
            Provider<AppNavigationHelper> appNavigationHelperProvider,
            Provider<LoggingHelper> loggingHelperProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsHelper> permissionsHelperProvider,
            Provider<WebRedirectHelper> webRedirectHelperProvider,
            Provider<AlertDialogHelper> alertDialogHelperProvider,
            Provider<ImageHelper> imageHelperProvider,
            Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
        return new CleanCarHubFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, softKeyboardHelperProvider);
    }

    /**
     * Expects a non-null fragment, because every setter dereferences it; a second call overwrites
     * all eight fields with newly resolved values.
     */
    @Override
    public void injectMembers(CleanCarHubFragment instance) {
        // Base-class fields go first, in the same order as in the other report fragments, then the
        // two fields that belong to this fragment.
        BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
        BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
        BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
        // The web redirect and alert dialog helpers are set through
        // BaseVmFragment_MembersInjector, separately from the four set through
        // BaseFragment_MembersInjector.
        BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
        BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
        // Both of this fragment's own fields are written last, so by this point the base-class
        // fields are already set.
        injectImageHelper(instance, imageHelperProvider.get());
        injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    }

    /**
     * Public and static, so it can be called without an injector; the value is assigned unchecked,
     * so a null from the provider would be stored as is.
     */
    public static void injectImageHelper(CleanCarHubFragment instance, ImageHelper imageHelper) {
        instance.imageHelper = imageHelper;
    }

    /**
     * Assigns instance.softKeyboardHelper directly, so that field must stay visible from this
     * package.
     */
    public static void injectSoftKeyboardHelper(CleanCarHubFragment instance,
            SoftKeyboardHelper softKeyboardHelper) {
        instance.softKeyboardHelper = softKeyboardHelper;
    }
}
