/*
 * Builds UpdateBillingDataUseCase objects for Dagger. create wraps four providers in a factory:
 * the payment card repository, driver repository, logging helper and coroutine dispatcher factory.
 * get asks each provider for a value in that order and hands the four results to newInstance,
 * which invokes the use case constructor. Because newInstance always calls new, repeated get calls
 * give distinct use case objects, even if the providers hand back shared dependencies.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.LoggingHelper;

import dagger.internal.Provider;

public final class UpdateBillingDataUseCase_Factory implements Provider<UpdateBillingDataUseCase> {
  private final Provider<PaymentCardRepository> paymentCardRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider;

  private UpdateBillingDataUseCase_Factory(
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider) {
    this.paymentCardRepositoryProvider = paymentCardRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.coroutineDispatcherFactoryProvider = coroutineDispatcherFactoryProvider;
  }

  @Override
  public UpdateBillingDataUseCase get() {
    // The four provider lookups run left to right, so a provider that throws stops the later ones
    // from being asked. The argument order must match the newInstance parameter list.
    return newInstance(paymentCardRepositoryProvider.get(), driverRepositoryProvider.get(), loggingHelperProvider.get(), coroutineDispatcherFactoryProvider.get());
  }

  public static UpdateBillingDataUseCase_Factory create(
      Provider<PaymentCardRepository> paymentCardRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<CoroutineDispatcherFactory> coroutineDispatcherFactoryProvider) {
    return new UpdateBillingDataUseCase_Factory(paymentCardRepositoryProvider, driverRepositoryProvider, loggingHelperProvider, coroutineDispatcherFactoryProvider);
  }

  /**
   * Public and static, so callers that already hold the dependencies can build a use case without
   * going through any provider.
   */
  public static UpdateBillingDataUseCase newInstance(
      PaymentCardRepository paymentCardRepository, DriverRepository driverRepository,
      LoggingHelper loggingHelper, CoroutineDispatcherFactory coroutineDispatcherFactory) {
    return new UpdateBillingDataUseCase(paymentCardRepository, driverRepository, loggingHelper, coroutineDispatcherFactory);
  }
}
