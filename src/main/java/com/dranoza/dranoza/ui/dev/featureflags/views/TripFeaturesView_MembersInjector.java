/*
 * Injects a TripFeaturesView with the same pair of dependencies as the driver-features view: a
 * FormatHelper and an ApiFixturesRepository. Each is taken once per injectMembers call from the
 * providers given to create and assigned directly to the view's field.
 */
package com.dranoza.dranoza.ui.dev.featureflags.views;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.ui.dev.api.fixtures.lib.ApiFixturesRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TripFeaturesView_MembersInjector implements MembersInjector<TripFeaturesView> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ApiFixturesRepository> repositoryProvider;

  private TripFeaturesView_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ApiFixturesRepository> repositoryProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TripFeaturesView> create(
      Provider<FormatHelper> formatHelperProvider,
      Provider<ApiFixturesRepository> repositoryProvider) {
    return new TripFeaturesView_MembersInjector(formatHelperProvider, repositoryProvider);
  }

  /**
   * Calling it again replaces both fields with fresh results from the providers.
   */
  @Override
  public void injectMembers(TripFeaturesView instance) {
    injectFormatHelper(instance, formatHelperProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * A plain assignment with no null check, which can be called on its own to swap a single field.
   */
  public static void injectFormatHelper(TripFeaturesView instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectRepository(TripFeaturesView instance, ApiFixturesRepository repository) {
    instance.repository = repository;
  }
}
