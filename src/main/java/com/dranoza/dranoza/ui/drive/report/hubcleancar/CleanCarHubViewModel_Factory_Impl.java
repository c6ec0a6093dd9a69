/*
 * Adapts CleanCarHubViewModel_Factory to the CleanCarHubViewModel.Factory interface, so callers
 * can build a view model for a given Trip. Both static methods wrap one new adapter in an
 * InstanceFactory, which returns that same adapter on every get.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import com.dranoza.dranoza.model.Trip;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CleanCarHubViewModel_Factory_Impl implements CleanCarHubViewModel.Factory {
  private final CleanCarHubViewModel_Factory delegateFactory;

  CleanCarHubViewModel_Factory_Impl(CleanCarHubViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CleanCarHubViewModel create(Trip trip) {
    // Passes the trip through unchanged to the delegate's get, which returns the view model.
    return delegateFactory.get(trip);
  }

  public static Provider<CleanCarHubViewModel.Factory> create(
      CleanCarHubViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CleanCarHubViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns the dagger.internal.Provider type instead.
   */
  public static dagger.internal.Provider createFactoryProvider(
      CleanCarHubViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CleanCarHubViewModel_Factory_Impl(delegateFactory));
  }
}
