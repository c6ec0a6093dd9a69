/*
 * Dagger factory that constructs a SearchFilterViewStateConverter from a TimeHelper and a
 * ResourceHelper. Each get() resolves both providers and returns a new converter. The converter
 * built this way can be what SearchFilterViewModel_Factory receives through its
 * viewStateConverterProvider.
 */
package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class SearchFilterViewStateConverter_Factory implements Provider<SearchFilterViewStateConverter> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private SearchFilterViewStateConverter_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public SearchFilterViewStateConverter get() {
    // The time helper comes first, then the resource helper, matching the constructor. The two
    // types differ, so swapping them would not compile.
    return newInstance(timeHelperProvider.get(), resourceHelperProvider.get());
  }

  public static SearchFilterViewStateConverter_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new SearchFilterViewStateConverter_Factory(timeHelperProvider, resourceHelperProvider);
  }

  /**
   * Static so callers that already hold both helpers can build a converter without a provider.
   */
  public static SearchFilterViewStateConverter newInstance(TimeHelper timeHelper,
      ResourceHelper resourceHelper) {
    return new SearchFilterViewStateConverter(timeHelper, resourceHelper);
  }
}
