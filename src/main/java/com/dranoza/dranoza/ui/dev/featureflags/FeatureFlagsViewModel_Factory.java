/*
 * Builds FeatureFlagsViewModel instances from three providers. create stores the providers, and
 * each get call pulls a BaseViewModelTools, a FeatureSwitch and a FeatureFlagsViewStateConverter,
 * then hands them to the constructor through newInstance.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class FeatureFlagsViewModel_Factory implements Provider<FeatureFlagsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<FeatureFlagsViewStateConverter> converterProvider;

  private FeatureFlagsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<FeatureFlagsViewStateConverter> converterProvider) {
    this.toolsProvider = toolsProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.converterProvider = converterProvider;
  }

  /**
   * Every call constructs a new view model. The providers are queried in constructor order, and
   * nothing is cached here.
   */
  @Override
  public FeatureFlagsViewModel get() {
    return newInstance(toolsProvider.get(), featureSwitchProvider.get(), converterProvider.get());
  }

  public static FeatureFlagsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<FeatureFlagsViewStateConverter> converterProvider) {
    return new FeatureFlagsViewModel_Factory(toolsProvider, featureSwitchProvider, converterProvider);
  }

  /**
   * Static, so the constructor call can be made with values already in hand and no providers.
   */
  public static FeatureFlagsViewModel newInstance(BaseViewModelTools tools,
      FeatureSwitch featureSwitch, FeatureFlagsViewStateConverter converter) {
    return new FeatureFlagsViewModel(tools, featureSwitch, converter);
  }
}
