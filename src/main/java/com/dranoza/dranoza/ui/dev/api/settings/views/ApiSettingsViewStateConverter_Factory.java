/*
 * Dagger factory for ApiSettingsViewStateConverter. create stores a ResourceHelper provider, and
 * each get resolves it and builds a new converter through newInstance.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class ApiSettingsViewStateConverter_Factory implements Provider<ApiSettingsViewStateConverter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private ApiSettingsViewStateConverter_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public ApiSettingsViewStateConverter get() {
    // One ResourceHelper is requested per call. Whether converters share it depends on that
    // provider.
    return newInstance(resourceHelperProvider.get());
  }

  public static ApiSettingsViewStateConverter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ApiSettingsViewStateConverter_Factory(resourceHelperProvider);
  }

  public static ApiSettingsViewStateConverter newInstance(ResourceHelper resourceHelper) {
    return new ApiSettingsViewStateConverter(resourceHelper);
  }
}
