/*
 * Supplies UserAgentFactory objects to Dagger: create stores the package-info provider, and each
 * get call fetches a PackageInfoHelper from it and passes it to newInstance, which calls the
 * constructor, so each call returns a new factory.
 */
package com.dranoza.dranoza.shared;

import com.dranoza.dranoza.helpers.PackageInfoHelper;

import dagger.internal.Provider;

public final class UserAgentFactory_Factory implements Provider {
  private final Provider packageInfoProvider;

  private UserAgentFactory_Factory(Provider packageInfoProvider) {
    this.packageInfoProvider = packageInfoProvider;
  }

  public static UserAgentFactory_Factory create(Provider packageInfoProvider) {
    return new UserAgentFactory_Factory(packageInfoProvider);
  }

  public static UserAgentFactory newInstance(PackageInfoHelper packageInfo) {
    return new UserAgentFactory(packageInfo);
  }

  @Override
  public UserAgentFactory get() {
    return newInstance((PackageInfoHelper) packageInfoProvider.get());
  }
}
