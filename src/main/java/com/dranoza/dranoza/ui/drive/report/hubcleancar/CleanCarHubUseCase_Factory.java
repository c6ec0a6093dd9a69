/*
 * Builds CleanCarHubUseCase instances for Dagger. Each get() resolves a FormatHelper and a
 * ResourceHelper from the stored providers and passes them, in that order, to newInstance, which
 * calls the use case's constructor.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class CleanCarHubUseCase_Factory implements Provider<CleanCarHubUseCase> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private CleanCarHubUseCase_Factory(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * No caching: each call builds a new use case, and CleanCarHubViewModel_Factory reaches this
   * method through its own use-case provider.
   */
  @Override
  public CleanCarHubUseCase get() {
    return newInstance(formatHelperProvider.get(), resourceHelperProvider.get());
  }

  public static CleanCarHubUseCase_Factory create(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new CleanCarHubUseCase_Factory(formatHelperProvider, resourceHelperProvider);
  }

  public static CleanCarHubUseCase newInstance(FormatHelper formatHelper,
      ResourceHelper resourceHelper) {
    return new CleanCarHubUseCase(formatHelper, resourceHelper);
  }
}
