/*
 * Dagger factory for FavouritesUseCase, which needs only a FavouriteHotspotRepository. Each get()
 * resolves the repository provider and builds a new use case through newInstance.
 */
package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository;

import dagger.internal.Provider;

public final class FavouritesUseCase_Factory implements Provider<FavouritesUseCase> {
  private final Provider<FavouriteHotspotRepository> favoriteRepositoryProvider;

  private FavouritesUseCase_Factory(
      Provider<FavouriteHotspotRepository> favoriteRepositoryProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public FavouritesUseCase get() {
    // This class implements Provider<FavouritesUseCase>, the type SearchUseCase_Factory expects,
    // so it can serve as that factory's favourites provider. When it does, every search use case
    // receives a new favourites use case.
    return newInstance(favoriteRepositoryProvider.get());
  }

  public static FavouritesUseCase_Factory create(
      Provider<FavouriteHotspotRepository> favoriteRepositoryProvider) {
    return new FavouritesUseCase_Factory(favoriteRepositoryProvider);
  }

  public static FavouritesUseCase newInstance(
      FavouriteHotspotRepository favoriteRepository) {
    return new FavouritesUseCase(favoriteRepository);
  }
}
