/*
 * Fills the notifier field of a ReservationHoldExpiredBroadcastReceiver: create() wraps a notifier
 * provider, and injectMembers() resolves it and hands the result to injectNotifier(), which
 * assigns it.
 */
package com.dranoza.dranoza.ble.helpers;

import com.dranoza.dranoza.api.notifiers.ReservationHoldExpiredNotifier;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReservationHoldExpiredBroadcastReceiver_MembersInjector implements MembersInjector<ReservationHoldExpiredBroadcastReceiver> {
  private final Provider<ReservationHoldExpiredNotifier> notifierProvider;

  private ReservationHoldExpiredBroadcastReceiver_MembersInjector(
      Provider<ReservationHoldExpiredNotifier> notifierProvider) {
    this.notifierProvider = notifierProvider;
  }

  @Override
  public void injectMembers(ReservationHoldExpiredBroadcastReceiver instance) {
    // The provider is read on each call, so every receiver injected gets whatever instance it
    // returns at that moment.
    injectNotifier(instance, notifierProvider.get());
  }

  public static MembersInjector<ReservationHoldExpiredBroadcastReceiver> create(
      Provider<ReservationHoldExpiredNotifier> notifierProvider) {
    return new ReservationHoldExpiredBroadcastReceiver_MembersInjector(notifierProvider);
  }

  public static void injectNotifier(ReservationHoldExpiredBroadcastReceiver instance,
      ReservationHoldExpiredNotifier notifier) {
    // Assigning the field directly needs it to be visible from this package, not private.
    instance.notifier = notifier;
  }
}
