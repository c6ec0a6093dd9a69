/*
 * Builds AuthenticationViewModel instances from eleven providers covering device registration and
 * authentication, credentials, package and build info, logging, persistence, time, drivers and app
 * configuration. create stores the providers, get asks each one for a value, and newInstance
 * passes all eleven values to the view model constructor. No view model is cached here, so each
 * get returns a fresh object. Whether its dependencies are shared depends on the providers.
 */
package com.dranoza.dranoza.ui.account.authentication;

import com.dranoza.dranoza.ApplicationConfigurationHelper;
import com.dranoza.dranoza.api.repositories.DeviceAuthenticationRepository;
import com.dranoza.dranoza.api.repositories.DeviceRegistrationRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PackageInfoHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AuthenticationViewModel_Factory implements Provider<AuthenticationViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider;

  private final Provider<DeviceAuthenticationRepository> deviceAuthenticationRepositoryProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  /**
   * Named packageInfoProvider, but it feeds the packageInfoHelper argument of newInstance. Keep
   * the two aligned when renaming.
   */
  private final Provider<PackageInfoHelper> packageInfoProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider;

  /**
   * Private so that the factory is reached only through create.
   */
  private AuthenticationViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceAuthenticationRepository> deviceAuthenticationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<PackageInfoHelper> packageInfoProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<DriverRepository> driverRepositoryProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    // Each provider is kept rather than resolved, so creating a dependency waits until get is
    // called, once per view model.
    this.toolsProvider = toolsProvider;
    this.deviceRegistrationRepositoryProvider = deviceRegistrationRepositoryProvider;
    this.deviceAuthenticationRepositoryProvider = deviceAuthenticationRepositoryProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.packageInfoProvider = packageInfoProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.applicationConfigurationHelperProvider = applicationConfigurationHelperProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Values are read left to right in parameter order, starting with toolsProvider and ending
    // with applicationConfigurationHelperProvider, and every provider is asked again on each call.
    // If one provider throws, the later ones are never asked and no view model is built. For
    // example, if timeHelperProvider throws, the eight providers before it have already been
    // asked, while driverRepositoryProvider and applicationConfigurationHelperProvider have not.
    return newInstance(toolsProvider.get(), deviceRegistrationRepositoryProvider.get(), deviceAuthenticationRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), packageInfoProvider.get(), buildConfigAdapterProvider.get(), loggingHelperProvider.get(), persistenceHelperProvider.get(), timeHelperProvider.get(), driverRepositoryProvider.get(), applicationConfigurationHelperProvider.get());
  }

  /**
   * Takes the providers in the constructor's parameter order, which get and newInstance also
   * follow, and passes them on unchanged.
   */
  public static AuthenticationViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DeviceRegistrationRepository> deviceRegistrationRepositoryProvider,
      Provider<DeviceAuthenticationRepository> deviceAuthenticationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<PackageInfoHelper> packageInfoProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<DriverRepository> driverRepositoryProvider,
      Provider<ApplicationConfigurationHelper> applicationConfigurationHelperProvider) {
    return new AuthenticationViewModel_Factory(toolsProvider, deviceRegistrationRepositoryProvider, deviceAuthenticationRepositoryProvider, registrationCredentialsHelperProvider, packageInfoProvider, buildConfigAdapterProvider, loggingHelperProvider, persistenceHelperProvider, timeHelperProvider, driverRepositoryProvider, applicationConfigurationHelperProvider);
  }

  /**
   * Direct path for callers that already hold all eleven dependencies. It skips the providers and
   * returns a new AuthenticationViewModel each time, taking its arguments in the view model
   * constructor's order.
   */
  public static AuthenticationViewModel newInstance(BaseViewModelTools tools,
      DeviceRegistrationRepository deviceRegistrationRepository,
      DeviceAuthenticationRepository deviceAuthenticationRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      PackageInfoHelper packageInfoHelper, BuildConfigAdapter buildConfigAdapter,
      LoggingHelper loggingHelper, PersistenceHelper persistenceHelper, TimeHelper timeHelper,
      DriverRepository driverRepository,
      ApplicationConfigurationHelper applicationConfigurationHelper) {
    // Any null argument is passed through unchanged, and the view model constructor decides how to
    // handle it.
    return new AuthenticationViewModel(tools, deviceRegistrationRepository, deviceAuthenticationRepository, registrationCredentialsHelper, packageInfoHelper, buildConfigAdapter, loggingHelper, persistenceHelper, timeHelper, driverRepository, applicationConfigurationHelper);
  }
}
