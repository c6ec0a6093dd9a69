/*
 * Builds SearchResultsAdapter instances from providers of a layout inflater factory and of the
 * location and vehicle view holder factories. get fetches one value from each raw provider, casts
 * it and hands all three to newInstance, which calls the adapter constructor.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.shared.LayoutInflaterFactory;

import dagger.internal.Provider;

public final class SearchResultsAdapter_Factory implements Provider {
  private final Provider layoutInflaterFactoryProvider;

  private final Provider locationViewHolderFactoryProvider;

  private final Provider vehicleViewHolderFactoryProvider;

  /**
   * Private constructor; callers go through create, which only stores the three providers.
   */
  private SearchResultsAdapter_Factory(Provider layoutInflaterFactoryProvider,
      Provider locationViewHolderFactoryProvider, Provider vehicleViewHolderFactoryProvider) {
    this.layoutInflaterFactoryProvider = layoutInflaterFactoryProvider;
    this.locationViewHolderFactoryProvider = locationViewHolderFactoryProvider;
    this.vehicleViewHolderFactoryProvider = vehicleViewHolderFactoryProvider;
  }

  public static SearchResultsAdapter_Factory create(Provider layoutInflaterFactoryProvider,
      Provider locationViewHolderFactoryProvider, Provider vehicleViewHolderFactoryProvider) {
    return new SearchResultsAdapter_Factory(layoutInflaterFactoryProvider, locationViewHolderFactoryProvider, vehicleViewHolderFactoryProvider);
  }

  /**
   * Direct construction path, also used by get.
   */
  public static SearchResultsAdapter newInstance(LayoutInflaterFactory layoutInflaterFactory,
      LocationViewHolderFactory locationViewHolderFactory,
      VehicleViewHolderFactory vehicleViewHolderFactory) {
    return new SearchResultsAdapter(layoutInflaterFactory, locationViewHolderFactory, vehicleViewHolderFactory);
  }

  /**
   * Returns a new adapter on every call. A provider that returns an unexpected type throws
   * ClassCastException at the cast.
   */
  @Override
  public SearchResultsAdapter get() {
    return newInstance((LayoutInflaterFactory) layoutInflaterFactoryProvider.get(), (LocationViewHolderFactory) locationViewHolderFactoryProvider.get(), (VehicleViewHolderFactory) vehicleViewHolderFactoryProvider.get());
  }
}
