/*
 * Fills the injectable fields of a LowFuelReportFragment from nine Dagger providers. create stores
 * the providers, and injectMembers asks each one for a value in turn and hands it to a setter.
 * Four values go through BaseFragment_MembersInjector, two through BaseVmFragment_MembersInjector,
 * and the last three through this class's own static setters, which write straight into fields of
 * the fragment. The providers are kept and queried on every injectMembers call, so whether two
 * fragments share a helper depends on how each provider is bound, not on this class.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * One injector can be reused for any number of fragments, because it holds only providers and
 * never a fragment or a resolved helper.
 */
public final class LowFuelReportFragment_MembersInjector implements MembersInjector<LowFuelReportFragment> {
    private final Provider<AppNavigationHelper> appNavigationHelperProvider;

    private final Provider<LoggingHelper> loggingHelperProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<PermissionsHelper> permissionsHelperProvider;

    private final Provider<WebRedirectHelper> webRedirectHelperProvider;

    private final Provider<AlertDialogHelper> alertDialogHelperProvider;

    private final Provider<ResourceHelper> resourceHelperProvider;

    private final Provider<ImageHelper> imageHelperProvider;

    private final Provider<IntentHelper> intentHelperProvider;

    /**
     * Private, so create is the only way to build an injector; each argument is stored unchanged,
     * and the order must match the parameters of create.
     */
    private LowFuelReportFragment_MembersInjector(
            Provider<AppNavigationHelper> appNavigationHelperProvider,
            Provider<LoggingHelper> loggingHelperProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsHelper> permissionsHelperProvider,
            Provider<WebRedirectHelper> webRedirectHelperProvider,
            Provider<AlertDialogHelper> alertDialogHelperProvider,
            Provider<ResourceHelper> resourceHelperProvider,
            Provider<ImageHelper> imageHelperProvider,
            Provider<IntentHelper> intentHelperProvider) {
        this.appNavigationHelperProvider = appNavigationHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.trackerProvider = trackerProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.webRedirectHelperProvider = webRedirectHelperProvider;
        this.alertDialogHelperProvider = alertDialogHelperProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.imageHelperProvider = imageHelperProvider;
        this.intentHelperProvider = intentHelperProvider;
    }

    /**
     * The nine parameters follow the order in which injectMembers later resolves them; passing two
     * providers of the same type in swapped positions would silently put the wrong helper in a
     * field.
     */
    public static MembersInjector<LowFuelReportFragment> create(
            Provider<AppNavigationHelper> appNavigationHelperProvider,
            Provider<LoggingHelper> loggingHelperProvider,
            Provider<Tracker> trackerProvider,
            Provider<PermissionsHelper> permissionsHelperProvider,
            Provider<WebRedirectHelper> webRedirectHelperProvider,
            Provider<AlertDialogHelper> alertDialogHelperProvider,
            Provider<ResourceHelper> resourceHelperProvider,
            Provider<ImageHelper> imageHelperProvider,
            Provider<IntentHelper> intentHelperProvider) {
        return new LowFuelReportFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, imageHelperProvider, intentHelperProvider);
    }

    /**
     * Assumes a non-null fragment, since each setter dereferences instance; calling it twice
     * resolves every provider again and overwrites the earlier values.
     */
    @Override
    public void injectMembers(LowFuelReportFragment instance) {
        // Fields shared with the base fragment classes are filled first, then those added by the
        // view-model base, then the three that belong to this fragment. Each get() runs here, at
        // injection time, not when the injector is built.
        BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
        BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
        BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
        // These two go through BaseVmFragment_MembersInjector rather than
        // BaseFragment_MembersInjector, which follows where those setters are declared.
        BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
        BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
        // From here on the setters are the static methods below, which assign the fragment's own
        // fields directly.
        injectResourceHelper(instance, resourceHelperProvider.get());
        injectImageHelper(instance, imageHelperProvider.get());
        injectIntentHelper(instance, intentHelperProvider.get());
    }

    /**
     * Public and static, so it can be called without an injector instance, in the same way the
     * base-class setters are used above; it assigns instance.resourceHelper, so that field must be
     * visible from this package.
     */
    public static void injectResourceHelper(LowFuelReportFragment instance,
            ResourceHelper resourceHelper) {
        instance.resourceHelper = resourceHelper;
    }

    /**
     * Same pattern as injectResourceHelper: no check is made on the value, so a null from the
     * provider lands in the field as is.
     */
    public static void injectImageHelper(LowFuelReportFragment instance, ImageHelper imageHelper) {
        instance.imageHelper = imageHelper;
    }

    /**
     * The last setter that injectMembers calls; after it returns, all nine fields named in this
     * class have been written.
     */
    public static void injectIntentHelper(LowFuelReportFragment instance,
            IntentHelper intentHelper) {
        instance.intentHelper = intentHelper;
    }
}
