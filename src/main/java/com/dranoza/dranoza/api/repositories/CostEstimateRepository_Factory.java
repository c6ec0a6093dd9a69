/*
 * Builds CostEstimateRepository objects from seven providers, one per constructor argument. The
 * factory only holds providers, and nothing is resolved until get runs. get fetches all seven
 * values and passes them through newInstance to the repository constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class CostEstimateRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  /**
   * The only dependency here that is another repository rather than a helper or session object, so
   * building a CostEstimateRepository also resolves whatever this provider does.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Parameter order here must match create and the field assignments; because all seven types
   * differ, a swapped argument fails to compile rather than wiring the wrong object.
   */
  private CostEstimateRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  public static CostEstimateRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new CostEstimateRepository_Factory(restAdapterHelperProvider, accountRepositoryProvider, timeHelperProvider, sessionManagerProvider, searchTrackingHelperProvider, estimateIdentifierHelperProvider, featureSwitchProvider);
  }

  /**
   * Takes already-built dependencies in the same order as the repository constructor, so the graph
   * and direct callers construct the repository the same way.
   */
  public static CostEstimateRepository newInstance(RestAdapterHelper restAdapterHelper,
      AccountRepository accountRepository, TimeHelper timeHelper, SessionManager sessionManager,
      SearchTrackingHelper searchTrackingHelper, EstimateIdentifierHelper estimateIdentifierHelper,
      FeatureSwitch featureSwitch) {
    return new CostEstimateRepository(restAdapterHelper, accountRepository, timeHelper, sessionManager, searchTrackingHelper, estimateIdentifierHelper, featureSwitch);
  }

  @Override
  public CostEstimateRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, starting with the REST helper and ending with the feature switch; a provider that
    // throws stops the build before any later provider is called.
    return newInstance(restAdapterHelperProvider.get(), accountRepositoryProvider.get(), timeHelperProvider.get(), sessionManagerProvider.get(), searchTrackingHelperProvider.get(), estimateIdentifierHelperProvider.get(), featureSwitchProvider.get());
  }
}
