/*
 * Supplies GetInternalVersionUpdateRequirementsUseCase objects to Dagger from five providers: the
 * latest internal version repository, a PackageInfoHelper, a BuildConfigAdapter, a FeatureSwitch
 * and a ResourceHelper. create wraps the providers without resolving them. Each get() resolves all
 * five and passes them through newInstance to the constructor. Because the factory keeps no built
 * instance, every get() returns a new use case.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.LatestInternalVersionRepository;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class GetInternalVersionUpdateRequirementsUseCase_Factory implements Provider<GetInternalVersionUpdateRequirementsUseCase> {
  /**
   * Stored as providers so each dependency is fetched only when get() runs, not at factory
   * construction.
   */
  private final Provider<LatestInternalVersionRepository> latestInternalVersionRepositoryProvider;

  private final Provider<PackageInfoHelper> packageInfoHelperProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private GetInternalVersionUpdateRequirementsUseCase_Factory(
      Provider<LatestInternalVersionRepository> latestInternalVersionRepositoryProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.latestInternalVersionRepositoryProvider = latestInternalVersionRepositoryProvider;
    this.packageInfoHelperProvider = packageInfoHelperProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public GetInternalVersionUpdateRequirementsUseCase get() {
    // Values are passed by position: repository, package info helper, build config adapter,
    // feature switch, resource helper. Reordering here without changing newInstance would mismatch
    // the constructor.
    return newInstance(latestInternalVersionRepositoryProvider.get(), packageInfoHelperProvider.get(), buildConfigAdapterProvider.get(), featureSwitchProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static GetInternalVersionUpdateRequirementsUseCase_Factory create(
      Provider<LatestInternalVersionRepository> latestInternalVersionRepositoryProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new GetInternalVersionUpdateRequirementsUseCase_Factory(latestInternalVersionRepositoryProvider, packageInfoHelperProvider, buildConfigAdapterProvider, featureSwitchProvider, resourceHelperProvider);
  }

  /**
   * Static so the use case can be built directly from five ready dependencies without providers.
   */
  public static GetInternalVersionUpdateRequirementsUseCase newInstance(
      LatestInternalVersionRepository latestInternalVersionRepository,
      PackageInfoHelper packageInfoHelper, BuildConfigAdapter buildConfigAdapter,
      FeatureSwitch featureSwitch, ResourceHelper resourceHelper) {
    return new GetInternalVersionUpdateRequirementsUseCase(latestInternalVersionRepository, packageInfoHelper, buildConfigAdapter, featureSwitch, resourceHelper);
  }
}
