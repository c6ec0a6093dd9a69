/*
 * Builds ThankYouWaitingViewModel instances from three dependency providers: tools, a persistence
 * helper and a time helper. create wraps the providers in a new factory without resolving them.
 * Each get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the view model's constructor directly.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting;

import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ThankYouWaitingViewModel_Factory implements Provider<ThankYouWaitingViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private ThankYouWaitingViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ThankYouWaitingViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones and no
    // view model is built; each successful call returns a new instance, nothing is cached.
    return newInstance(toolsProvider.get(), persistenceHelperProvider.get(), timeHelperProvider.get());
  }

  public static ThankYouWaitingViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ThankYouWaitingViewModel_Factory(toolsProvider, persistenceHelperProvider, timeHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without
   * providers, the same way get() does.
   */
  public static ThankYouWaitingViewModel newInstance(BaseViewModelTools tools,
      PersistenceHelper persistenceHelper, TimeHelper timeHelper) {
    return new ThankYouWaitingViewModel(tools, persistenceHelper, timeHelper);
  }
}
