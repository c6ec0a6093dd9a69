/*
 * Fills TripCompletedActivity's injected fields from ten providers that are held for the
 * injector's lifetime. injectMembers works down the class hierarchy. It sets the seven
 * BaseActivity fields first, then the two BaseVmActivity fields, then this class's own
 * imageHelper. Each value is fetched from its provider at injection time. Inherited fields are
 * written through the superclasses' static inject helpers, not directly.
 */
package com.dranoza.dranoza.ui.drive.rating;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripCompletedActivity_MembersInjector implements MembersInjector<TripCompletedActivity> {
    /**
     * Fields are listed alphabetically. The constructor and create() take the providers in
     * injection order instead, so match them by name when editing.
     */
    private final Provider<AppNavigationHelper> appNavigationHelperProvider;
    private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;
    private final Provider<CustomTabsHelper> customTabsHelperProvider;
    private final Provider<DialerHelper> dialerHelperProvider;
    private final Provider<FeatureSwitch> featureSwitchProvider;
    private final Provider<ImageHelper> imageHelperProvider;
    private final Provider<LoggingHelper> loggingHelperProvider;
    private final Provider<PermissionsHelper> permissionsHelperProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<WebRedirectHelper> webRedirectHelperProvider;

    /**
     * All ten provider types differ, so passing arguments in the wrong order fails to compile
     * rather than silently swapping dependencies.
     */
    public TripCompletedActivity_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<ApiSettingsRepository> apiSettingsRepositoryProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider) {
        this.appNavigationHelperProvider = appNavigationHelperProvider;
        this.webRedirectHelperProvider = webRedirectHelperProvider;
        this.dialerHelperProvider = dialerHelperProvider;
        this.loggingHelperProvider = loggingHelperProvider;
        this.trackerProvider = trackerProvider;
        this.featureSwitchProvider = featureSwitchProvider;
        this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
        this.permissionsHelperProvider = permissionsHelperProvider;
        this.customTabsHelperProvider = customTabsHelperProvider;
        this.imageHelperProvider = imageHelperProvider;
    }

    /**
     * Returns the MembersInjector interface type, so callers depend only on that contract. It
     * simply forwards to the constructor.
     */
    public static MembersInjector<TripCompletedActivity> create(Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<ApiSettingsRepository> apiSettingsRepositoryProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider) {
        return new TripCompletedActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider);
    }

    /**
     * Superclass fields are set before the subclass field. Each get() may return a new object or a
     * scoped one, depending on how that type is bound.
     */
    public void injectMembers(TripCompletedActivity instance) {
        // The first seven values go into fields declared on BaseActivity.
        BaseActivity_MembersInjector.injectAppNavigationHelper(instance, this.appNavigationHelperProvider.get());
        BaseActivity_MembersInjector.injectWebRedirectHelper(instance, this.webRedirectHelperProvider.get());
        BaseActivity_MembersInjector.injectDialerHelper(instance, this.dialerHelperProvider.get());
        BaseActivity_MembersInjector.injectLoggingHelper(instance, this.loggingHelperProvider.get());
        BaseActivity_MembersInjector.injectTracker(instance, this.trackerProvider.get());
        BaseActivity_MembersInjector.injectFeatureSwitch(instance, this.featureSwitchProvider.get());
        BaseActivity_MembersInjector.injectApiSettingsRepository(instance, this.apiSettingsRepositoryProvider.get());
        // These two values go into fields declared on BaseVmActivity.
        BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, this.permissionsHelperProvider.get());
        BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, this.customTabsHelperProvider.get());
        injectImageHelper(instance, this.imageHelperProvider.get());
    }

    /**
     * Static so other injectors can reuse it, as this class reuses the BaseActivity and
     * BaseVmActivity helpers. It writes the field directly, so imageHelper cannot be private to
     * TripCompletedActivity.
     */
    public static void injectImageHelper(TripCompletedActivity instance, ImageHelper imageHelper) {
        instance.imageHelper = imageHelper;
    }
}
