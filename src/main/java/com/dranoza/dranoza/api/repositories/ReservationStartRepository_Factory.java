package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

/**
 * Builds a new ReservationStartRepository on every get(); no instance is kept here.
 */
@SuppressWarnings("unchecked")
public final class ReservationStartRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider registrationCredentialsHelperProvider;
  private final Provider loggingHelperProvider;
  private final Provider resourceHelperProvider;

  private ReservationStartRepository_Factory(
      Provider restAdapterHelperProvider, Provider registrationCredentialsHelperProvider, Provider loggingHelperProvider, Provider resourceHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
      this.loggingHelperProvider = loggingHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * The resource helper comes last here, after logging, not second as in most neighbouring
   * factories. create, the constructor and newInstance must agree. Raw Provider types mean a
   * mismatch compiles and only fails with ClassCastException at get(). Null providers are not
   * checked until get().
   */
  public static ReservationStartRepository_Factory create(
       Provider restAdapterHelperProvider, Provider registrationCredentialsHelperProvider, Provider loggingHelperProvider, Provider resourceHelperProvider) {
    return new ReservationStartRepository_Factory(restAdapterHelperProvider, registrationCredentialsHelperProvider, loggingHelperProvider, resourceHelperProvider);
  }

  public static ReservationStartRepository newInstance(RestAdapterHelper restAdapterHelper, RegistrationCredentialsHelper registrationCredentialsHelper, LoggingHelper loggingHelper, ResourceHelper resourceHelper) {
    return new ReservationStartRepository(restAdapterHelper, registrationCredentialsHelper, loggingHelper, resourceHelper);
  }

  @Override
  public ReservationStartRepository get() {
    ReservationStartRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (RegistrationCredentialsHelper)registrationCredentialsHelperProvider.get(), (LoggingHelper)loggingHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get());
    return instance;
  }
}
