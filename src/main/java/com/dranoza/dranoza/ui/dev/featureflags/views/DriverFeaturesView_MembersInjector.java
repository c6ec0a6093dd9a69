/*
 * Sets the two dependency fields of a DriverFeaturesView, a FormatHelper and an
 * ApiFixturesRepository, from providers stored by create. injectMembers fetches each value once
 * and writes it through the matching static setter. Each setter assigns the field directly, so
 * both fields must be reachable from this package.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DriverFeaturesView_MembersInjector implements MembersInjector<DriverFeaturesView> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ApiFixturesRepository> repositoryProvider;

  private DriverFeaturesView_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ApiFixturesRepository> repositoryProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DriverFeaturesView> create(
      Provider<FormatHelper> formatHelperProvider,
      Provider<ApiFixturesRepository> repositoryProvider) {
    return new DriverFeaturesView_MembersInjector(formatHelperProvider, repositoryProvider);
  }

  /**
   * Sets the format helper first, then the repository. Neither setter depends on the other, so the
   * order carries no meaning.
   */
  @Override
  public void injectMembers(DriverFeaturesView instance) {
    injectFormatHelper(instance, formatHelperProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectFormatHelper(DriverFeaturesView instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  /**
   * Overwrites any repository already set, and stores null as given.
   */
  public static void injectRepository(DriverFeaturesView instance,
      ApiFixturesRepository repository) {
    instance.repository = repository;
  }
}
