/*
 * Fills every injectable field of a VehicleLocationFragment, including the ones it inherits.
 * injectMembers first sets the four base fragment fields through BaseFragment_MembersInjector,
 * then the two view-model fragment fields through BaseVmFragment_MembersInjector, and then the
 * image helper that this fragment declares itself. Each provider is read once per call. This class
 * holds all seven providers because the base-class fields are filled here rather than by a
 * separate injector.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VehicleLocationFragment_MembersInjector implements MembersInjector<VehicleLocationFragment> {
    private final Provider<AlertDialogHelper> alertDialogHelperProvider;
    private final Provider<AppNavigationHelper> appNavigationHelperProvider;
    private final Provider<ImageHelper> imageHelperProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;
    private final Provider<PermissionsHelper> permissionsHelperProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<WebRedirectHelper> webRedirectHelperProvider;

    /**
     * Parameters come in the order navigation, logging, tracker, permissions, web redirect, alert
     * dialog, image. Callers of create must pass providers in this order.
     */
    private VehicleLocationFragment_MembersInjector(Provider<AppNavigationHelper> provider, Provider<LoggingHelper> provider2, Provider<Tracker> provider3, Provider<PermissionsHelper> provider4, Provider<WebRedirectHelper> provider5, Provider<AlertDialogHelper> provider6, Provider<ImageHelper> provider7) {
        this.appNavigationHelperProvider = provider;
        this.loggingHelperProvider = provider2;
        this.trackerProvider = provider3;
        this.permissionsHelperProvider = provider4;
        this.webRedirectHelperProvider = provider5;
        this.alertDialogHelperProvider = provider6;
        this.imageHelperProvider = provider7;
    }

    public static MembersInjector<VehicleLocationFragment> create(Provider<AppNavigationHelper> provider, Provider<LoggingHelper> provider2, Provider<Tracker> provider3, Provider<PermissionsHelper> provider4, Provider<WebRedirectHelper> provider5, Provider<AlertDialogHelper> provider6, Provider<ImageHelper> provider7) {
        return new VehicleLocationFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Sets only the field this fragment declares itself. Inherited fields go through the base
     * injectors.
     */
    public static void injectImageHelper(VehicleLocationFragment vehicleLocationFragment, ImageHelper imageHelper) {
        vehicleLocationFragment.imageHelper = imageHelper;
    }

    /**
     * Inherited fields are filled before the fragment's own field, following the class hierarchy
     * from the base fragment down.
     */
    public void injectMembers(VehicleLocationFragment vehicleLocationFragment) {
        BaseFragment_MembersInjector.injectAppNavigationHelper(vehicleLocationFragment, (AppNavigationHelper) this.appNavigationHelperProvider.get());
        BaseFragment_MembersInjector.injectLoggingHelper(vehicleLocationFragment, (LoggingHelper) this.loggingHelperProvider.get());
        BaseFragment_MembersInjector.injectTracker(vehicleLocationFragment, (Tracker) this.trackerProvider.get());
        BaseFragment_MembersInjector.injectPermissionsHelper(vehicleLocationFragment, (PermissionsHelper) this.permissionsHelperProvider.get());
        BaseVmFragment_MembersInjector.injectWebRedirectHelper(vehicleLocationFragment, (WebRedirectHelper) this.webRedirectHelperProvider.get());
        BaseVmFragment_MembersInjector.injectAlertDialogHelper(vehicleLocationFragment, (AlertDialogHelper) this.alertDialogHelperProvider.get());
        injectImageHelper(vehicleLocationFragment, (ImageHelper) this.imageHelperProvider.get());
    }
}
