/*
 * Builds TripDetailViewStateConverter objects for Dagger. create stores two providers. Each get
 * call takes a FloatingViewStateConverter and a RoundTripViewStateConverter from those providers
 * and passes both to newInstance, which calls the constructor. newInstance can also be called
 * directly with ready-made converters.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import dagger.internal.Provider;

public final class TripDetailViewStateConverter_Factory implements Provider<TripDetailViewStateConverter> {
  private final Provider<FloatingViewStateConverter> floatingViewStateConverterProvider;

  private final Provider<RoundTripViewStateConverter> roundTripViewStateConverterProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private TripDetailViewStateConverter_Factory(
      Provider<FloatingViewStateConverter> floatingViewStateConverterProvider,
      Provider<RoundTripViewStateConverter> roundTripViewStateConverterProvider) {
    this.floatingViewStateConverterProvider = floatingViewStateConverterProvider;
    this.roundTripViewStateConverterProvider = roundTripViewStateConverterProvider;
  }

  @Override
  public TripDetailViewStateConverter get() {
    // Both providers are asked on every call, in constructor-argument order. Whether they return
    // shared or new objects depends on their own setup.
    return newInstance(floatingViewStateConverterProvider.get(), roundTripViewStateConverterProvider.get());
  }

  public static TripDetailViewStateConverter_Factory create(
      Provider<FloatingViewStateConverter> floatingViewStateConverterProvider,
      Provider<RoundTripViewStateConverter> roundTripViewStateConverterProvider) {
    return new TripDetailViewStateConverter_Factory(floatingViewStateConverterProvider, roundTripViewStateConverterProvider);
  }

  public static TripDetailViewStateConverter newInstance(
      FloatingViewStateConverter floatingViewStateConverter,
      RoundTripViewStateConverter roundTripViewStateConverter) {
    return new TripDetailViewStateConverter(floatingViewStateConverter, roundTripViewStateConverter);
  }
}
