/*
 * Builds LoginFragmentViewModel instances from thirteen providers. create wraps the providers in a
 * factory. Each get call asks every provider for one object and passes them to newInstance, which
 * calls the view model's constructor. newInstance is public and static, so a caller that already
 * holds the objects can build the view model without providers.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.DriverNotifier;
import com.dranoza.dranoza.api.notifiers.SessionNotifier;
import com.dranoza.dranoza.api.notifiers.TermsAgreementNotifier;
import com.dranoza.dranoza.api.providers.TermsAcceptanceProvider;
import com.dranoza.dranoza.api.providers.authentication.SessionProvider;
import com.dranoza.dranoza.api.repositories.AuthenticationRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.SupportedVersionRepository;
import com.dranoza.dranoza.helpers.BottomSheetHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.SupportedVersionHelper;

import dagger.internal.Provider;

/**
 * Implements Provider so it can be handed wherever a Provider of LoginFragmentViewModel is
 * expected; it holds no view model and caches nothing.
 */
public final class LoginFragmentViewModel_Factory implements Provider<LoginFragmentViewModel> {
  /**
   * The fields mirror the constructor's parameters one for one. Adding a view model dependency
   * means adding a field here, a parameter to the constructor, create and newInstance, and a get
   * call in get.
   */
  private final Provider<DriverNotifier> driverNotifierProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Named sessionProvider rather than with the Provider suffix the other fields use. It holds a
   * Provider of SessionProvider, so sessionProvider.get() yields the SessionProvider object passed
   * on to the view model.
   */
  private final Provider<SessionProvider> sessionProvider;

  private final Provider<TermsAcceptanceProvider> termsAcceptanceProvider;

  private final Provider<SessionNotifier> sessionNotifierProvider;

  private final Provider<TermsAgreementNotifier> termsAgreementNotifierProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  private final Provider<SupportedVersionHelper> supportedVersionHelperProvider;

  private final Provider<SupportedVersionRepository> supportedVersionRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * Private, so factories are made only through create; storing the providers calls none of them.
   */
  private LoginFragmentViewModel_Factory(Provider<DriverNotifier> driverNotifierProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<TermsAcceptanceProvider> termsAcceptanceProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<TermsAgreementNotifier> termsAgreementNotifierProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<SupportedVersionHelper> supportedVersionHelperProvider,
      Provider<SupportedVersionRepository> supportedVersionRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    this.driverNotifierProvider = driverNotifierProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.termsAcceptanceProvider = termsAcceptanceProvider;
    this.sessionNotifierProvider = sessionNotifierProvider;
    this.termsAgreementNotifierProvider = termsAgreementNotifierProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
    this.supportedVersionHelperProvider = supportedVersionHelperProvider;
    this.supportedVersionRepositoryProvider = supportedVersionRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  /**
   * Each call builds a new view model: two get calls give two distinct instances and call each of
   * the thirteen providers twice. If any provider throws, no view model is built and the exception
   * propagates out of get.
   */
  @Override
  public LoginFragmentViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order listed,
    // starting with driverNotifierProvider.
    return newInstance(driverNotifierProvider.get(), driverRepositoryProvider.get(), sessionProvider.get(), termsAcceptanceProvider.get(), sessionNotifierProvider.get(), termsAgreementNotifierProvider.get(), authenticationRepositoryProvider.get(), persistenceHelperProvider.get(), bottomSheetHelperProvider.get(), supportedVersionHelperProvider.get(), supportedVersionRepositoryProvider.get(), loggingHelperProvider.get(), logoutNotifierProvider.get());
  }

  /**
   * The parameters follow the constructor's order. Every provider type differs and Provider's type
   * argument is invariant, so a misordered call fails to compile.
   */
  public static LoginFragmentViewModel_Factory create(
      Provider<DriverNotifier> driverNotifierProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<TermsAcceptanceProvider> termsAcceptanceProvider,
      Provider<SessionNotifier> sessionNotifierProvider,
      Provider<TermsAgreementNotifier> termsAgreementNotifierProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<SupportedVersionHelper> supportedVersionHelperProvider,
      Provider<SupportedVersionRepository> supportedVersionRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    return new LoginFragmentViewModel_Factory(driverNotifierProvider, driverRepositoryProvider, sessionProvider, termsAcceptanceProvider, sessionNotifierProvider, termsAgreementNotifierProvider, authenticationRepositoryProvider, persistenceHelperProvider, bottomSheetHelperProvider, supportedVersionHelperProvider, supportedVersionRepositoryProvider, loggingHelperProvider, logoutNotifierProvider);
  }

  /**
   * The argument order must match LoginFragmentViewModel's constructor. Values pass through
   * unchanged and are not null-checked here, so any validation belongs to that constructor.
   */
  public static LoginFragmentViewModel newInstance(DriverNotifier driverNotifier,
      DriverRepository driverRepository, SessionProvider sessionProvider,
      TermsAcceptanceProvider termsAcceptanceProvider, SessionNotifier sessionNotifier,
      TermsAgreementNotifier termsAgreementNotifier,
      AuthenticationRepository authenticationRepository, PersistenceHelper persistenceHelper,
      BottomSheetHelper bottomSheetHelper, SupportedVersionHelper supportedVersionHelper,
      SupportedVersionRepository supportedVersionRepository, LoggingHelper loggingHelper,
      LogoutNotifier logoutNotifier) {
    return new LoginFragmentViewModel(driverNotifier, driverRepository, sessionProvider, termsAcceptanceProvider, sessionNotifier, termsAgreementNotifier, authenticationRepository, persistenceHelper, bottomSheetHelper, supportedVersionHelper, supportedVersionRepository, loggingHelper, logoutNotifier);
  }
}
